/*
 * Shows a bottom-anchored full-screen sheet that lets the user share a HealthFeed item through a
 * few installed apps or a generic share path. On creation it builds the UI, collects matching
 * image ACTION_SEND handlers into mResInfo and binds them to a grid whose extra last cell is "See
 * More". If no bitmap was passed but a URL was, Picasso fetches one in the background into
 * mImageBitmap. A tap builds share text from the feed type, may attach the image through
 * MediaStore, launches the chosen activity directly and logs an analytics event with the entries
 * gathered in localyticsMap.
 */
package com.valderix.core.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.PermissionChecker;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ShareHealthFeedDialog extends Dialog implements AdapterView.OnItemClickListener {

	GridView grdVw_apps;
	/**
	 * Filtered, label-sorted share targets; grid position i maps to mResInfo.get(i), and position
	 * mResInfo.size() is the "See More" cell.
	 */
	List<ResolveInfo> mResInfo = new ArrayList<ResolveInfo>();
	ImageView imgVw_close;
	CustomFontTextView txtVw_title;
	AppListAdapter mAdapter;
	HealthFeed mFeed;
	Bitmap mImageBitmap;
	String mSource;
	/**
	 * Analytics attributes filled in two places, StoryType in setUIElements and Source and Mode in
	 * onItemClick, then sent together with the share event.
	 */
	HashMap<String, String> localyticsMap = new HashMap<String, String>();
	String mImageURL;
	Context mContext;
	/**
	 * Keeps a strong reference to the Picasso target, since Picasso holds targets only weakly and
	 * an unreferenced one could be collected before the bitmap arrives.
	 */
	Target mImageTarget;

	/**
	 * mImageBitmap may be null; then mImageUrl, if non-empty, is used to load it in onCreate.
	 * Window setup happens here, before onCreate runs.
	 */
	public ShareHealthFeedDialog(Context context, HealthFeed feed,
			Bitmap mImageBitmap, String mSource, String mImageUrl) {
		super(context, R.style.full_screen_dialog);
		this.mFeed = feed;
		this.mContext = context;
		this.mImageBitmap = mImageBitmap;
		this.mSource = mSource;
		this.mImageURL = mImageUrl;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130903198);
		getWindow().getAttributes().windowAnimations = 2131427796;
		getWindow().setGravity(Gravity.BOTTOM);
		setCancelable(true);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setUIElements();
			fetchAllSharingApps();
			mAdapter = new AppListAdapter(mContext);
			grdVw_apps.setAdapter(mAdapter);
			// The load is asynchronous, so a share tapped before onBitmapLoaded fires sees a null
			// bitmap and falls back to text only. Nothing is loaded when a bitmap was supplied.
			if (mImageBitmap == null && !TextUtils.isEmpty(mImageURL)) {
				Picasso.with(mContext).load(mImageURL)
						.into(mImageTarget = new Target() {

							@Override
							public void onPrepareLoad(Drawable placeHolderDrawable) {
							}

							@Override
							public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
								if (bitmap != null) {
									mImageBitmap = bitmap;
								}
							}

							@Override
							public void onBitmapFailed(Drawable errorDrawable) {
							}
						});
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Must run after setContentView so findViewById finds the views. Types other than HT and QnA
	 * keep the layout's title text and use the feed tag as StoryType.
	 */
	void setUIElements() {
		grdVw_apps = (GridView) findViewById(R.id.grdVw_apps);
		txtVw_title = (CustomFontTextView) findViewById(R.id.txtVw_title);
		imgVw_close = (ImageView) findViewById(R.id.imgVw_close);
		if (mFeed.getType().equals("HT")) {
			txtVw_title.setText("Share Tip");
			localyticsMap.put("StoryType", "Health Tip");
		} else if (mFeed.getType().equals("QnA")) {
			txtVw_title.setText("Share QnA");
			localyticsMap.put("StoryType", "Q&A");
		} else {
			localyticsMap.put("StoryType", mFeed.getTag());
		}
		imgVw_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		grdVw_apps.setOnItemClickListener(this);
	}

	/**
	 * Asks the package manager for every activity that accepts an image ACTION_SEND, then keeps
	 * only those whose label matches one of six names case-insensitively and whose class name does
	 * not contain DMActivity. The kept entries are sorted by label with case-sensitive
	 * String.compareTo, so grid order follows the labels rather than query order.
	 */
	private void fetchAllSharingApps() {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.putExtra(Intent.EXTRA_TEXT, "");
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_SUBJECT, "");
		List<ResolveInfo> tempResInfo = mContext.getPackageManager().queryIntentActivities(share, 0);
		List<ResolveInfo> primaryResInfo = new ArrayList<>();
		for (int i = 0; i < tempResInfo.size(); i++) {
			ActivityInfo activityInfo = tempResInfo.get(i).activityInfo;
			String appName = String.valueOf(activityInfo.loadLabel(mContext.getPackageManager()));
			Log.d("appName", appName);
			if ((appName.equalsIgnoreCase("Whatsapp")
					|| appName.equalsIgnoreCase("Facebook")
					|| appName.equalsIgnoreCase("Twitter")
					|| appName.equalsIgnoreCase("Hangouts")
					|| appName.equalsIgnoreCase("Gmail")
					|| appName.equalsIgnoreCase("Messaging"))
					&& !activityInfo.name.contains("DMActivity")) {
				primaryResInfo.add(tempResInfo.get(i));
			}
		}
		mResInfo.addAll(primaryResInfo);
		Collections.sort(mResInfo, new Comparator<ResolveInfo>() {
            @Override
            public int compare(ResolveInfo s1, ResolveInfo s2) {
                return s1.activityInfo.loadLabel(mContext.getPackageManager()).toString().compareTo(s2.activityInfo.loadLabel(mContext.getPackageManager()).toString());
            }
        });
	}

	/**
	 * Position mResInfo.size() is the See More cell: it uses Utils.openShareIntent for HT and QnA
	 * only, and other types open nothing there but still log the event. Any other position
	 * launches that exact activity via setClassName, so no system chooser appears.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// The dialog closes before the intent is built; exceptions after this are only
			// printed, so a failed share still leaves the dialog closed.
			dismiss();
			localyticsMap.put("Source", mSource);
			if (position == mResInfo.size()) {
				localyticsMap.put("Mode", "More");
				if (mFeed.getType().equals("HT")) {
					Utils.openShareIntent(mContext,
							getSocialShareText(mFeed), "", "Share Tip", "",
							mImageBitmap);
				} else if (mFeed.getType().equals("QnA")) {
					Utils.openShareIntent(mContext,
							getSocialShareText(mFeed), "", "Share QnA", "",
							mImageBitmap);
				}
			} else {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				ResolveInfo resInfo = mResInfo.get(position);

				String appName = String.valueOf(resInfo.activityInfo.loadLabel(mContext.getPackageManager()));
				localyticsMap.put("Mode", appName);
				// The label decides the text: the first two branches use the shorter truncated
				// text, the second sent as text/plain with no image; every other app gets the long
				// social text plus an image when possible.
				if (appName.equalsIgnoreCase("Twitter")) {
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							getTwitterShareText(mFeed));
					sharingIntent = getShareableImageIntent(sharingIntent);
				} else if (appName.equalsIgnoreCase("FaceBook")) {
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							getTwitterShareText(mFeed));

					sharingIntent.setType("text/plain");
				} else {
					sharingIntent.putExtra(Intent.EXTRA_TEXT,
							getSocialShareText(mFeed));
					sharingIntent = getShareableImageIntent(sharingIntent);
				}
				// Grants the receiving app read access to the content URI added as EXTRA_STREAM.
				sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				sharingIntent.setClassName(
						resInfo.activityInfo.applicationInfo.packageName,
						resInfo.activityInfo.name);
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
				mContext.startActivity(sharingIntent);
			}
			AnalyticsManager.sendLocalyticsEvent("Shared Story", localyticsMap);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a short text: the body cut to 80 characters for HT and 70 otherwise, with "..." added
	 * only when cut, then a space, the public URL and a fixed suffix. Example: a 100-character QnA
	 * body becomes its first 70 characters plus "..."; a 50-character body is kept whole. getBody
	 * must not be null.
	 */
	public String getTwitterShareText(HealthFeed _feed) {
		String shareTextRaw = "";
		if (_feed.getType().equals("HT")) {
			String strippedTitleText = _feed.getBody();
			if (_feed.getBody().length() > 80) {
				strippedTitleText = (_feed.getBody().substring(0, 80)) + "...";
			}
			shareTextRaw = strippedTitleText + " " + _feed.getPublicUrl() + " -via @valderix";
		} else if (_feed.getType().equals("QnA")) {
			String strippedTitleText = _feed.getBody();
			if (_feed.getBody().length() > 70) {
				strippedTitleText = _feed.getBody().substring(0, 70) + "...";
			}
			shareTextRaw = strippedTitleText + " " + _feed.getPublicUrl() + " -via @valderix";
		} else {
			String strippedTitleText = _feed.getBody();
			if (_feed.getBody().length() > 70) {
				strippedTitleText = _feed.getBody().substring(0, 70) + "...";
			}
			shareTextRaw = strippedTitleText + " " + _feed.getPublicUrl() + " -via @valderix";
		}

		return shareTextRaw;
	}

	/**
	 * Attaches the bitmap only when one exists, write-external-storage permission is granted and
	 * MediaStore.insertImage returns a URI string; the image is saved into the device media store
	 * as a side effect. Every other path sets text/plain, so the returned intent always carries a
	 * MIME type.
	 */
	private Intent getShareableImageIntent(Intent sharingIntent) {
		if (mImageBitmap == null) {
			sharingIntent.setType("text/plain");
		} else {
			int checkPermission = PermissionChecker.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (checkPermission == PermissionChecker.PERMISSION_GRANTED) {
				String path = MediaStore.Images.Media.insertImage(mContext.getContentResolver(), mImageBitmap, "Image Description", null);
				if (path != null) {
					Uri uri = Uri.parse(path);
					sharingIntent.putExtra(Intent.EXTRA_STREAM, uri);
					sharingIntent.setType("image/*");
				} else {
					sharingIntent.setType("text/plain");
				}
			} else {
				sharingIntent.setType("text/plain");
			}
		}
		return sharingIntent;
	}

	/**
	 * HT and QnA use fixed templates and call getPerson() with no null check, so those types need
	 * a person. The default case skips a title or body that is empty or the literal "null", joins
	 * both with " - " (title "Flu", body "Rest" gives "Flu - Rest"), adds the poster line only
	 * when a person exists, and always ends with a promotional line.
	 */
	public String getSocialShareText(HealthFeed _feed) {
		String shareTextRaw = "";
		switch (_feed.getType()) {
			case "HT":
				shareTextRaw = _feed.getBody()
						+ "\n\nPosted by "
						+ _feed.getPerson().getNamePrefix()
						+ " "
						+ _feed.getPerson().getFirstName()
						+ "\n\nTo access similar inspiring health tips or consult top doctors online at any time, download Valderix App: http://lybr.at/app-pz";
				break;

			case "QnA":
				shareTextRaw = "Q: "
						+ _feed.getTitle()
						+ "\n\nAns: "
						+ _feed.getBody()
						+ "\n\nPosted by "
						+ _feed.getPerson().getNamePrefix()
						+ " "
						+ _feed.getPerson().getFirstName()
						+ "\n\nTo access similar inspiring health tips or consult top doctors online at any time, download Valderix App: http://lybr.at/app-pz";
				break;


			default:
				if (!TextUtils.isEmpty(_feed.getTitle())
						&& !_feed.getTitle().equalsIgnoreCase("null")) {
					if (_feed.getTitle().length() > 0) {
						shareTextRaw += _feed.getTitle();
					}
				}
				if (!TextUtils.isEmpty(_feed.getBody())
						&& !_feed.getBody().equalsIgnoreCase("null")) {
					if (_feed.getBody().length() > 0) {
						if (shareTextRaw.length() > 0) {
							shareTextRaw += " - " + _feed.getBody();
						} else {
							shareTextRaw = _feed.getBody();
						}
					}
				}
				if (_feed.getPerson() != null) {
					shareTextRaw += "\n\nPosted by "
							+ _feed.getPerson().getNamePrefix()
							+ " "
							+ _feed.getPerson().getFirstName();
				}
				shareTextRaw += "\n\nTo access similar inspiring health tips, quizzes or consult top doctors online at any time, download Valderix App: http://lybr.at/app-pz";
				break;
		}

		return shareTextRaw;
	}

	/**
	 * Grid adapter reading mResInfo from the enclosing dialog; it reports one more item than
	 * mResInfo holds, for the See More cell.
	 */
	private class AppListAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		public AppListAdapter(Context _context) {
			mInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		}

		@Override
		public int getCount() {
			return mResInfo.size() + 1;
		}

		@Override
		@SuppressLint("NewApi")
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder docHolder;

			// Recycled cells keep their views in a ViewHolder tag so findViewById runs only when a
			// cell is first inflated.
			if (convertView == null) {
				docHolder = new ViewHolder();
				convertView = mInflater.inflate(2130903365, null);
				docHolder.appName = (TextView) convertView.findViewById((R.id.txtVw_app_name));
				docHolder.appIcon = (ImageView) convertView.findViewById(R.id.imgVw_app_icon);
				convertView.setTag(docHolder);
			} else {
				docHolder = (ViewHolder) convertView.getTag();
			}
			try {
				// setBackground exists only from Jelly Bean on, so older versions use
				// setBackgroundDrawable.
				int sdk = Build.VERSION.SDK_INT;
				if (position == mResInfo.size()) {
					docHolder.appName.setText("See More");
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						docHolder.appIcon.setBackgroundDrawable(mContext.getResources().getDrawable(2130837931));
					} else {
						docHolder.appIcon.setBackground(mContext.getResources().getDrawable(2130837931));
					}
				} else {
					ResolveInfo resInfo = mResInfo.get(position);
					String appName = String.valueOf(resInfo.activityInfo.loadLabel(mContext.getPackageManager()));
					docHolder.appName.setText(appName);
					if (sdk < Build.VERSION_CODES.JELLY_BEAN) {
						docHolder.appIcon.setBackgroundDrawable(resInfo.activityInfo.loadIcon(mContext.getPackageManager()));
					} else {
						docHolder.appIcon.setBackground(resInfo.activityInfo.loadIcon(mContext.getPackageManager()));
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			return convertView;
		}

		class ViewHolder {
			TextView appName;
			ImageView appIcon;
		}

		/**
		 * Items and ids are just the position; onItemClick indexes mResInfo by position rather
		 * than using these.
		 */
		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
}

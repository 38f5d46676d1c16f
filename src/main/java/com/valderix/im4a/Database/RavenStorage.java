/*
 * Keeps a local SQLite copy of chat conversations, their messages, a last-message snapshot for
 * each conversation, the people involved, attached media, and a buffer of notification ids already
 * seen. A nested SQLiteOpenHelper creates nine tables on first open and drops and recreates all of
 * them when the schema version changes. The constructor opens one static database handle, and the
 * query and write methods work through that handle. Most writes first try an UPDATE keyed by a
 * code column and INSERT only when no row changed. Reads rebuild domain objects from a
 * conversation or message row, then look up people by uid in table_health_person and media by code
 * in health_media.
 */
package com.valderix.im4a.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.valderix.im4a.object.Contact;
import com.valderix.im4a.object.From;
import com.valderix.im4a.object.LastMessage;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;
import com.valderix.im4a.object.QuestionSRO;
import com.valderix.im4a.object.To;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RavenStorage {
	/**
	 * Static, so it is shared by every instance. Each constructor call replaces it with a new
	 * helper, and upgradeDB calls onCreate on whichever helper was assigned last.
	 */
	static DatabaseHelper dbHelper;
	/**
	 * Static handle shared by all instances. open() replaces it only when it is null or closed, so
	 * a second RavenStorage keeps using the connection the first one opened, even though it builds
	 * its own helper.
	 */
	private static SQLiteDatabase db;
	private final Context mContext;

	/**
	 * Opens the database at construction time, so every method can use db as soon as the
	 * constructor returns.
	 */
	public RavenStorage(Context context) {
		mContext = context;
		dbHelper = new DatabaseHelper(mContext);
		open();
	}

	/**
	 * getWritableDatabase may run onCreate or onUpgrade before it returns. It can throw
	 * android.database.SQLException, which is unchecked. Returns this so calls can be chained.
	 */
	public RavenStorage open() throws SQLException {
		if (db == null || !db.isOpen()) {
			db = dbHelper.getWritableDatabase();
		}
		return this;
	}

	/**
	 * Returns every message whose send state is 3. For the five known data types it attaches a
	 * one-element media list taken from getLastMediaSRO; that element is null when no health_media
	 * row has the message code. Any other data type gets no media list. The result is an empty
	 * list when nothing matches.
	 */
	public List<Message> getAllUnsentMessages() {
		List<Message> messages = new ArrayList<Message>();
		// The 3 is put into the SQL as the quoted literal '3'. Because message_send_state is
		// declared integer, SQLite compares it numerically.
		String whereClause = String.format("%s='%s'", "message_send_state", 3);
		Cursor messageCursor = db.query("table_messages", null, whereClause, null, null, null, null);
		// With no rows this block is skipped and the empty list made above is returned. The cursor
		// is still closed below.
		if (messageCursor.getCount() > 0) {
			messages = new ArrayList<Message>();
			messageCursor.moveToFirst();
			for (int i = 0, count = messageCursor.getCount(); i < count; i++) {
				Message message = new Message(messageCursor);
				String chatMessageId = message.getCode();

				// All five branches run the same code: they look up media by message code and wrap
				// the result in a single-element list, even when that result is null.
				if(message.getDataType().equals("message_image_type")) {
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				else if(message.getDataType().equals("message_audio_type")){
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				else if(message.getDataType().equals("message_text_type")){
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				else if(message.getDataType().equals("message_video_type")){
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				else if(message.getDataType().equals("message_file_type")) {
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}

				// The sid is copied only when the column holds a non-empty string. An empty column
				// leaves whatever value the Message constructor set.
				if (!TextUtils.isEmpty(messageCursor.getString(messageCursor.getColumnIndex("message_sid"))))
				message.setMessageSid(messageCursor.getString(messageCursor.getColumnIndex("message_sid")));
				messages.add(message);
				// The loop is bounded by the count read once before it starts, so each row is
				// visited exactly once.
				messageCursor.moveToNext();
			}
		}

		messageCursor.close();
		return messages;
	}

	/**
	 * notification_uid has no declared type. notification_created is integer, so
	 * deleteOldNotification compares it numerically. This is called from onCreate and again from
	 * deleteOldNotification when its delete fails.
	 */
	private void createTableNotificationBuffer(final SQLiteDatabase database) {
		final String buffer = "table_notification_buffer";
		final String id = "_id";
		final String notificationUid = "notification_uid";
		final String notificationCreated = "notification_created";
		String create = "create table %s (%s integer primary key autoincrement, %s, %s integer);";
		database.execSQL(String.format(create, buffer, id, notificationUid, notificationCreated));
	}

	/**
	 * Drops all nine tables and rebuilds them through the helper's onCreate. Every locally stored
	 * conversation, message, person, media row and notification id is lost on a version change.
	 */
	public void upgradeDB(SQLiteDatabase database) {
		database.execSQL("DROP TABLE IF EXISTS table_messages");
		database.execSQL("DROP TABLE IF EXISTS table_last_messages");
		database.execSQL("DROP TABLE IF EXISTS table_initialized_chats");
		database.execSQL("DROP TABLE IF EXISTS table_health_person");
		database.execSQL("DROP TABLE IF EXISTS health_media");
		database.execSQL("DROP TABLE IF EXISTS table_conversation");
		database.execSQL("DROP TABLE IF EXISTS table_patient_additional_data");
		database.execSQL("DROP TABLE IF EXISTS table_doctor_conversation");
		database.execSQL("DROP TABLE IF EXISTS table_notification_buffer");
		dbHelper.onCreate(database);
	}

	/**
	 * Empties the nine tables and keeps their schema. The statements run outside a transaction,
	 * and any exception is swallowed. If one delete fails, the tables already emptied stay empty
	 * and the remaining tables keep their rows.
	 */
	public void deleteDataFromTable() {
		try {
			db.execSQL("delete from table_messages");
			db.execSQL("delete from table_last_messages");
			db.execSQL("delete from table_initialized_chats");
			db.execSQL("delete from table_health_person");
			db.execSQL("delete from health_media");
			db.execSQL("delete from table_conversation");
			db.execSQL("delete from table_patient_additional_data");
			db.execSQL("delete from table_doctor_conversation");
			db.execSQL("delete from table_notification_buffer");
		} catch (Exception e) {
		}
	}

	/**
	 * Seventeen untyped columns follow _id, so values are stored exactly as bound;
	 * insertChatPerson binds them all as strings. The code column holds the person's uid and is
	 * the key every person lookup uses.
	 */
	private static void createTablePerson(SQLiteDatabase database) {
		String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s , %s, %s , %s , %s , %s, %s, %s, %s, %s, %s, %s, %s, %s)";
		database.execSQL(String.format(createTrackerTable, "table_health_person", "_id",
				"first_name", "last_name", "pic_url",
				"person_type", "username", "speciality",
				"name_initials", "name_prefix", "degrees",
				"code", "weight", "weight_unit",
				"height", "height_unit", "gender",
				"age_years", "age_months"));
	}

	/**
	 * Column names and the "integer" markers in the template pair up by position. Adding or moving
	 * a name without editing the template moves the integer typing onto the wrong columns. The
	 * INSERT and UPDATE built in addChatMessage and checkIfUpdateChatMessage must use names from
	 * this list.
	 */
	private static void createTableMessages(SQLiteDatabase database) {
		String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s integer, " +
				"%s integer, %s, %s, %s, %s, %s, %s, %s, %s integer, %s integer, %s integer," +
				" %s integer, %s integer, %s integer, %s integer, %s, %s, %s integer, %s integer," +
				" %s integer, %s integer, %s integer, %s integer, %s, %s, %s, %s, %s integer, %s integer, %s, %s, %s);";
		database.execSQL(String.format(createTrackerTable, "table_messages", "_id",
				"message_title", "message_data",
				"message_send_state", "message_read_state",
				"message_send_date", "from_contact_uid",
				"to_contact_uid", "message_type",
				"message_data_type", "message_media_path",
				"message_send_type", "tu_count",
				"thanks_count", "view_count",
				"created", "isAnonymous",
				"answer_count", "last_message_id",
				"valderix_reply", "isRelative",
				"already_thanked", "already_agreed",
				"isPaid", "media_id",
				"answers", "topic_id",
				"question_url", "message_conversation_code",
				"message_code", "contact_type",
				"message_already_answered", "is_message_read",
				"message_sid", "message_content_type", "formattedUpdatedDate"));
	}

	/**
	 * Same layout as table_messages except that it has no is_message_read or message_content_type
	 * column, and message_sid comes before message_already_answered. getLastChatContentValue must
	 * only put keys that exist here.
	 */
	private static void createTableLastMessage(SQLiteDatabase database) {
		String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s " +
				"integer, %s integer, %s, %s, %s, %s, %s, %s, %s, %s integer, %s integer, %s integer," +
				" %s integer, %s integer, %s integer, %s integer, %s, %s, %s integer, %s integer," +
				" %s integer, %s integer, %s integer, %s integer, %s, %s, %s, %s, %s, %s, %s);";
		database.execSQL(String.format(createTrackerTable, "table_last_messages", "_id",
				"message_title", "message_data",
				"message_send_state", "message_read_state",
				"message_send_date", "from_contact_uid",
				"to_contact_uid", "message_type",
				"message_data_type", "message_media_path",
				"message_send_type", "tu_count",
				"thanks_count", "view_count",
				"created", "isAnonymous",
				"answer_count", "last_message_id",
				"valderix_reply", "isRelative",
				"already_thanked", "already_agreed",
				"isPaid", "media_id",
				"answers", "topic_id",
				"question_url", "message_conversation_code",
				"message_code", "contact_type",
				"message_sid", "message_already_answered", "formattedUpdatedDate"));
	}

	/**
	 * The try block means a failure here is only printed, and onCreate goes on to create the
	 * remaining tables.
	 */
	private static void createTableConversation(SQLiteDatabase database) {
		try {
			String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s " +
					"integer, %s integer, %s integer, %s integer, %s , %s, %s, %s integer, %s, %s, %s," +
					" %s, %s, %s, %s, %s, %s);";
			database.execSQL(String.format(createTrackerTable, "table_conversation", "_id",
					"message_title", "message_data", "message_type",
					"tu_count", "created", "isAnonymous",
					"answer_count", "last_message_id", "valderix_reply",
					"isRelative", "media_id",
					"answers", "message_conversation_code", "from_contact_uid",
					"to_contact_uid", "formattedUpdatedDate", "conversationStatus",
					"conversationPaymentStatus", "consultationType", "message_code"));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * One row per media item. code links the row to a message code or a last-message code.
	 * duration is integer and is filled only for audio and video in insertMediaList.
	 */
	private static void createMediaListTable(SQLiteDatabase database) {
		String createTrackerTable = "create table %s " +
				"(%s integer primary key autoincrement, %s, %s, %s, %s, %s integer, %s)";
		database.execSQL(String.format(createTrackerTable,
				"health_media", "_id", "media_path",
				"type", "mime_type", "media_source",
				"duration",
				"code"));
	}

	/**
	 * Contact list keyed by from_contact_uid, with contact_is_chat_initialized stored as an
	 * integer.
	 */
	private static void createTableContacts(SQLiteDatabase database) {
		String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s, %s integer, %s);";
		database.execSQL(String.format(createTrackerTable, "table_initialized_chats", "_id",
				"contact_display_name", "contact_first_name",
				"contact_last_name", "contact_mobile_number",
				"contact_profile_pic_url", "contact_status",
				"contact_is_chat_initialized", "from_contact_uid"));

	}

	/**
	 * Rows here are tied to a message through message_code.
	 */
	private static void createTablePatientAdditionalData(SQLiteDatabase database) {
		String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s, %s, %s, %s, %s, %s);";
		database.execSQL(String.format(createTrackerTable, "table_patient_additional_data", "_id",
				"patient_additional_data_id", "patient_additional_data_name",
				"patient_additional_data_notes", "patient_additional_data_status",
				"patient_additional_data_type", "message_code"));
	}

	/**
	 * Upserts each conversation by its code. Building the content values already writes the last
	 * message through addLastChatMessage. When the UPDATE changes nothing, the last message is
	 * written a second time (this time as an update of the row just inserted), then the From and
	 * To people and any media are saved, and finally the conversation row is inserted. On the
	 * update path, people and media are left as they are.
	 */
	public void addConversations(List<QuestionSRO> conversations) {
		for (QuestionSRO conversation : conversations) {
			// This call has a side effect: it also upserts the conversation's last message into
			// table_last_messages.
			ContentValues conversationContetValues = getConversationContentValues(conversation);
			// The update is keyed by conversation code. A true result means an existing row was
			// overwritten in place and the insert branch is skipped.
			if (!checkIfUpdateConversation(conversationContetValues, conversation.getCode())) {
				LastMessage lastMessage = conversation.getLastMessage();
				if (lastMessage != null) {
					addLastChatMessage(lastMessage, conversation.getCode());
				}
				From from = conversation.getFrom();
				insertFrom(from);

				To to = conversation.getTo();
				insertTo(to);

				List<MessageMediaDTO> messageMediaDTOs = conversation.getMediaSRO();
				if (messageMediaDTOs != null && messageMediaDTOs.size() > 0) {
					insertMediaList(messageMediaDTOs, conversation.getCode());
				}
				// Inserted last, after its last message, people and media are already stored.
				db.insert("table_conversation", null, conversationContetValues);
			}
		}
	}

	/**
	 * Copies only the fields To carries. Last name and body data stay at Contact defaults. The
	 * person row is keyed by uid in the code column.
	 */
	private void insertTo(To to) {
		if (to != null) {
			Contact contact = new Contact();
			contact.setFirstName(to.getFirstName());
			contact.setPicUrl(to.getPicUrl());
			contact.setType(to.getType());
			contact.setUserName(to.getUserName());
			contact.setSpeciality(to.getSpeciality());
			contact.setNameInitials(to.getNameInitials());
			contact.setNamePrefix(to.getNamePrefix());
			contact.setDegrees(to.getDegrees());
			contact.setUid(to.getUid());
			// insertChatPerson runs this same update again before inserting. For a new person that
			// is two UPDATEs that change nothing, then one INSERT.
			if (!checkIfUpdatePerson(contact)) {
				insertChatPerson(contact);
			}
		}
	}

	/**
	 * Mirror of insertTo for the sender side. Only the fields From carries are copied, and the row
	 * is keyed by uid.
	 */
	private void insertFrom(From from) {
		if (from != null) {
			Contact contact = new Contact();
			contact.setFirstName(from.getFirstName());
			contact.setPicUrl(from.getPicUrl());
			contact.setType(from.getType());
			contact.setUserName(from.getUserName());
			contact.setSpeciality(from.getSpeciality());
			contact.setNameInitials(from.getNameInitials());
			contact.setNamePrefix(from.getNamePrefix());
			contact.setDegrees(from.getDegrees());
			contact.setUid(from.getUid());
			if (!checkIfUpdatePerson(contact)) {
				insertChatPerson(contact);
			}
		}
	}

	/**
	 * "CH" selects private chats and "Q" selects public questions, matching the values
	 * getConversationContentValues writes. Returns null if the query throws. The caller owns the
	 * cursor and must close it.
	 */
	public Cursor getAllConversations(boolean privateConversation) {
		Cursor conversationCursor = null;
		try {
			String whereClause;
			if (privateConversation) {
				whereClause = String.format("%s='%s'", "message_type", "CH");
			} else {
				whereClause = String.format("%s='%s'", "message_type", "Q");
			}
			conversationCursor = db.query("table_conversation", null, whereClause, null, null, null, null);
		} catch (Exception ignored) {

		}
		return conversationCursor;
	}

	/**
	 * Walks every row with a do-while. The getCount check inside the loop makes an empty cursor
	 * produce an empty list. A conversation is kept only when its last message exists and has both
	 * a From and a To. The cursor is not closed here.
	 */
	public List<QuestionSRO> parsePrivateConversationsCursor(Cursor conversationCursor) {

		conversationCursor.moveToFirst();
		List<QuestionSRO> questionSROs = new ArrayList<>();
		do {
			if (conversationCursor.getCount() > 0) {
				QuestionSRO conversation = getQuestion(conversationCursor);
				if (conversation.getLastMessage() != null && conversation.getLastMessage().getFrom() != null
						&& conversation.getLastMessage().getTo() != null)
				questionSROs.add(conversation);
			}
		} while (conversationCursor.moveToNext());
		return questionSROs;
	}

	/**
	 * Same walk as parsePrivateConversationsCursor, but every row is kept, with or without a last
	 * message. The cursor is left open for the caller.
	 */
	public List<QuestionSRO> parsePublicConversationsCursor(Cursor conversationCursor) {
		conversationCursor.moveToFirst();
		List<QuestionSRO> questionSROs = new ArrayList<>();
		do {
			if (conversationCursor.getCount() > 0) {
				QuestionSRO conversation = getQuestion(conversationCursor);
				questionSROs.add(conversation);
			}
		} while (conversationCursor.moveToNext());
		return questionSROs;
	}


	/**
	 * Builds a conversation from the current row. People are resolved by uid from
	 * table_health_person, and the last message is found by conversation code. Media for that last
	 * message is looked up by the stored last_message_id.
	 */
	private QuestionSRO getQuestion(Cursor conversationCursor) {
		QuestionSRO conversation = new QuestionSRO();
		conversation.setTitle(conversationCursor.getString(conversationCursor.getColumnIndex("message_title")));
		String conversationCode = conversationCursor.getString(conversationCursor.getColumnIndex("message_conversation_code"));
		conversation.setCode(conversationCode);
		conversation.setBody(conversationCursor.getString(conversationCursor.getColumnIndex("message_data")));
		conversation.setType(conversationCursor.getString(conversationCursor.getColumnIndex("message_type")));
		conversation.setTuCount(conversationCursor.getInt(conversationCursor.getColumnIndex("tu_count")));
		conversation.setCreated(conversationCursor.getLong(conversationCursor.getColumnIndex("created")));
		// isAnonymous is written as a boolean, which SQLite stores as 1 or 0, so any value of 1 or
		// more reads as true.
		conversation.setAnonymous(conversationCursor.getInt(conversationCursor.getColumnIndex("isAnonymous")) >= 1);
		conversation.setAnswerCount(conversationCursor.getInt(conversationCursor.getColumnIndex("answer_count")));
		conversation.setValderixReply(conversationCursor.getString(conversationCursor.getColumnIndex("valderix_reply")));
		conversation.setFrom(getConverstionFromContactUid(conversationCursor.getString(conversationCursor.getColumnIndex("from_contact_uid"))));
		conversation.setTo(getConverstionToContactUid(conversationCursor.getString(conversationCursor.getColumnIndex("to_contact_uid"))));
		String lastMessageId = conversationCursor.getString(conversationCursor.getColumnIndex("last_message_id"));
		conversation.setFormattedUpdatedDate(conversationCursor.getString(conversationCursor.getColumnIndex("formattedUpdatedDate")));
		//Query for last messages using conversationCode
		conversation.setLastMessage(getLastMessage(conversationCode, lastMessageId));
		conversation.setCode(conversationCursor.getString(conversationCursor.getColumnIndex("message_conversation_code")));
		return conversation;
	}

	/**
	 * Tries to overwrite the conversation row that has this code and reports whether any row
	 * changed. String.valueOf turns a null code into the text "null", which is then used as the
	 * match value.
	 */
	private boolean checkIfUpdateConversation(ContentValues cv, String conversationCode) {
		String whereClause = "message_conversation_code=?";
		int rows = db.update("table_conversation", cv, whereClause, new String[]{String.valueOf(conversationCode)});
		return rows > 0;
	}

	/**
	 * Reads only the first table_last_messages row for the conversation, and returns null when
	 * there is none. Media is looked up by lastMessageId, which getConversationContentValues sets
	 * to the same code that is stored as message_code. When no media is found, setMediaSROs is not
	 * called.
	 */
	private LastMessage getLastMessage(String conversationCode, String lastMessageId) {
		String whereClause = "message_conversation_code=?";
		Cursor lastMessageCursor = db.query("table_last_messages", null, whereClause, new String[]{String.valueOf(conversationCode)}, null, null, null);
		LastMessage lastMessage = null;
		if (lastMessageCursor.getCount() > 0) {
			lastMessageCursor.moveToFirst();
			lastMessage = new LastMessage();
			// getLastChatContentValue stores isAnonymous as 1 or 0, so an exact comparison with 1
			// is enough.
			lastMessage.setAnonymous(lastMessageCursor.getInt(lastMessageCursor.getColumnIndex("isAnonymous")) == 1);
			lastMessage.setAnswerCount(lastMessageCursor.getInt(lastMessageCursor.getColumnIndex("answer_count")));
			lastMessage.setBody(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("message_data")));
			lastMessage.setCode(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("message_code")));
			lastMessage.setCreated(lastMessageCursor.getLong(lastMessageCursor.getColumnIndex("created")));
			lastMessage.setFrom(getConverstionFromContactUid(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("from_contact_uid"))));
			lastMessage.setTo(getConverstionToContactUid(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("to_contact_uid"))));
			lastMessage.setTitle(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("message_title")));
			// The type comes from message_data_type, which getLastChatContentValue fills from
			// LastMessage.getType().
			lastMessage.setType(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("message_data_type")));
			lastMessage.setFormattedUpdatedDate(lastMessageCursor.getString(lastMessageCursor.getColumnIndex("formattedUpdatedDate")));

			List<MessageMediaDTO> messageMediaDTOs = new ArrayList<>();
			MessageMediaDTO messageMediaDTO = getLastMediaSRO(lastMessageId);
			if (messageMediaDTO != null) {
				messageMediaDTOs.add(messageMediaDTO);
				lastMessage.setMediaSROs(messageMediaDTOs);
			}
		}
		lastMessageCursor.close();
		return lastMessage;
	}

	/**
	 * Returns the first health_media row whose code matches, or null when none does.
	 * insertMediaList can store several rows under one code, and the query has no ORDER BY, so
	 * which row comes back first is up to SQLite.
	 */
	private MessageMediaDTO getLastMediaSRO(String code) {
		String whereClause = "code=?";
		Cursor mediaCursor = db.query("health_media", null, whereClause, new String[]{String.valueOf(code)}, null, null, null);
		MessageMediaDTO messageMediaDTO = null;
		if (mediaCursor.getCount() > 0) {
			mediaCursor.moveToFirst();
			messageMediaDTO = new MessageMediaDTO();
			messageMediaDTO.setMediaPath(mediaCursor.getString(mediaCursor.getColumnIndex("media_path")));
			String mediaType = mediaCursor.getString(mediaCursor.getColumnIndex("type"));
			messageMediaDTO.setMediaType(mediaType);
			messageMediaDTO.setMimeType(mediaCursor.getString(mediaCursor.getColumnIndex("mime_type")));
			messageMediaDTO.setSource(mediaCursor.getString(mediaCursor.getColumnIndex("media_source")));
			// duration is read only when a type is present. getInt on a NULL column gives 0, so
			// image and file rows, which have no duration stored, read as 0.
			if(mediaType!=null) {
				try {
					messageMediaDTO.setDuration(mediaCursor.getInt(mediaCursor.getColumnIndex("duration")));
				}
				catch (Exception ex){
					ex.printStackTrace();
				}
			}
		}
		mediaCursor.close();
		return messageMediaDTO;
	}

	/**
	 * Builds the column values for a conversation row. Any type other than "Q", including null, is
	 * stored as "CH"; for example "P" becomes "CH". From and To uids are added only when those
	 * objects exist, so on the update path a missing sender or recipient leaves the existing
	 * column unchanged.
	 */
	private ContentValues getConversationContentValues(QuestionSRO conversation) {
		ContentValues contentValues = new ContentValues();

		contentValues.put("message_title", conversation.getTitle());
		contentValues.put("message_data", conversation.getBody());
		if (conversation.getType() != null && conversation.getType().equals("Q"))
			contentValues.put("message_type", conversation.getType());
		else
			contentValues.put("message_type", "CH");

		contentValues.put("tu_count", conversation.getTuCount());
		contentValues.put("created", conversation.getCreated());
		contentValues.put("isAnonymous", conversation.isAnonymous());
		contentValues.put("answer_count", conversation.getAnswerCount());
		LastMessage questionSRO = conversation.getLastMessage();
		if (questionSRO != null) {
			contentValues.put("last_message_id", questionSRO.getCode());
			// Writes the last message as a side effect, before the caller decides whether to
			// update or insert the conversation row.
			addLastChatMessage(questionSRO, conversation.getCode());
		}
		contentValues.put("valderix_reply", conversation.getValderixReply());
		contentValues.put("valderix_reply", conversation.getValderixReply());
		contentValues.put("isRelative", "");
		contentValues.put("media_id", 0);
		contentValues.put("answers", "");
		contentValues.put("message_conversation_code", conversation.getCode());
		contentValues.put("formattedUpdatedDate", conversation.getFormattedUpdatedDate());
		From from = conversation.getFrom();
		if (from != null) {
			contentValues.put("from_contact_uid", from.getUid());
		}
		To to = conversation.getTo();
		if (to != null) {
			contentValues.put("to_contact_uid", to.getUid());
		}
		return contentValues;
	}

	/**
	 * Removes only the messages that belong to the conversation from table_messages. The
	 * conversation row, its last message and the media rows stay. Returns the number of messages
	 * deleted.
	 */
	public int deleteConversation(String conversationCode) {
		int rowsDeleted;
		String whereClause = "message_conversation_code=?";
		rowsDeleted = db.delete("table_messages", whereClause, new String[]{String.valueOf(conversationCode)});

		return rowsDeleted;
	}

	/**
	 * Matches on message_code and returns the number of rows removed, which is 0 when the code is
	 * unknown.
	 */
	public int deleteChatMessageFromTable(String chatMessageId) {
		int rowsDeleted;
		String whereClause = "message_code=?";
		rowsDeleted = db.delete("table_messages", whereClause, new String[]{String.valueOf(chatMessageId)});
		return rowsDeleted;
	}

	/**
	 * Upserts one message. checkIfUpdateChatMessage first overwrites the row whose message_code
	 * equals chatMessageId. If nothing matched, the media rows and the message row are inserted
	 * together in one transaction. If the row already existed and the message carries media, only
	 * the first media row is rewritten, through checkIfUpdateMediaList.
	 */
	public void addChatMessage(Message message, String conversationCode, boolean fromHistory, String chatMessageId) {
		boolean isChatMessageAdded = checkIfUpdateChatMessage(message, conversationCode, chatMessageId);

		if (!isChatMessageAdded) {
			String sql = "INSERT INTO table_messages";

			// Lists 34 columns with 34 placeholders. bindChatMessage binds them in exactly this
			// order, so the two must be edited together.
			sql += String.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
					"message_title", "message_code",
					"message_data", "message_send_state",
					"message_send_date", "from_contact_uid",
					"to_contact_uid", "message_media_path",
					"message_data_type", "contact_type", "message_send_type", "tu_count",
					"thanks_count", "view_count",
					"created", "isAnonymous",
					"answer_count", "last_message_id",
					"valderix_reply", "isRelative",
					"already_thanked", "already_agreed",
					"isPaid", "media_id",
					"answers", "topic_id", "question_url", "message_conversation_code",
					"message_already_answered", "is_message_read", "message_sid",
					"message_content_type", "formattedUpdatedDate", "message_read_state");

			// The media inserts and the message insert commit or roll back as one unit. An
			// exception rolls back both; it is printed and not rethrown, so the caller gets no
			// sign of the failure.
			db.beginTransaction();
			try {
				String messageCode = message.getCode();
				List<MessageMediaDTO> messageMediaDTOs = message.getMediaSROs();
				if (messageMediaDTOs != null && messageMediaDTOs.size() > 0) {
					insertMediaList(messageMediaDTOs, messageCode);
				}
				// A new statement is compiled for every message.
				SQLiteStatement statement = bindChatMessage(sql, message, conversationCode);
				statement.executeInsert();
				statement.clearBindings();

				db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				db.endTransaction();
			}
		} else {
			List<MessageMediaDTO> messageMediaDTOs = message.getMediaSROs();
			if (messageMediaDTOs != null && messageMediaDTOs.size() > 0) {
				// checkIfUpdateMediaList finds the media rows by the message's sid, not by
				// chatMessageId.
				int rowsUpdated = checkIfUpdateMediaList(message, chatMessageId);
			}

		}
	}

	/**
	 * Compiles sql and binds positions 1 to 34 in the column order used by addChatMessage and
	 * checkIfUpdateChatMessage. Null strings become "". conversationCode is bound as given, and
	 * SQLiteStatement.bindString rejects null, so it must not be null. The caller may bind more
	 * positions, as the UPDATE does at 35.
	 */
	public SQLiteStatement bindChatMessage(String sql, Message message, String conversationCode) {
		SQLiteStatement statement = db.compileStatement(sql);

		int i = 1;
		// The first and third positions, message_title and message_data, both receive the message
		// body.
		statement.bindString(i++, (message.getBody() == null ? "" : message.getBody()));
		statement.bindString(i++, (message.getCode() == null ? "" : message.getCode()));
		statement.bindString(i++, (message.getBody() == null ? "" : message.getBody()));
		statement.bindLong(i++, (message.getMessageSendState() == 0 ? 0 : message.getMessageSendState()));
		statement.bindLong(i++, (message.getCreated() == 0 ? 0 : message.getCreated()));
		statement.bindString(i++, (message.getFromPUID() == null ? "" : message.getFromPUID()));
		statement.bindString(i++, (message.getToPUID() == null ? "" : message.getToPUID()));
		statement.bindString(i++, (message.getMediaPath() == null ? "" : message.getMediaPath()));
		statement.bindString(i++, (message.getDataType() == null ? "" : message.getDataType()));
		statement.bindString(i++, (message.getFromType() == null ? "" : message.getFromType()));
		statement.bindString(i++, (message.getMessageType() == null ? "" : message.getMessageType()));
		// The tu_count position receives the agree count.
		statement.bindLong(i++, (message.getAgreeCount()));
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindLong(i++, (message.getCreated()));
		// isAnonymous is always stored as 1 for chat messages. thanks_count, view_count,
		// answer_count and the other fixed zeros do not depend on the message.
		statement.bindLong(i++, 1);
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindString(i++, (message.getValderixReply() == null ? "" : message.getValderixReply()));
		statement.bindLong(i++, 0);
		statement.bindLong(i++, (message.isAlreadyThanked() ? 1 : 0));
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindLong(i++, 0);
		statement.bindString(i++, "");
		statement.bindString(i++, conversationCode);
		// message_already_answered is filled from isAlreadyThanked, the same flag used for
		// already_thanked.
		statement.bindLong(i++, message.isAlreadyThanked() ? 1 : 0);
		statement.bindLong(i++, message.isRead() ? 1 : 0);
		statement.bindString(i++, (message.getMessageSid() == null ? "" : message.getMessageSid()));
		statement.bindString(i++, (message.getType() == null ? "" : message.getType()));
		// formattedUpdatedDate is always "" and message_read_state is always 0. Because the UPDATE
		// path binds through here too, overwriting an existing row resets both values.
		statement.bindString(i++, "");
		statement.bindLong(i++, 0);
		return statement;
	}

	/**
	 * Rewrites all 34 columns of the row whose message_code equals oldConversationId
	 * (addChatMessage passes the chat message id here) and returns true when at least one row
	 * changed. A null id matches rows whose code is "". On failure the transaction rolls back,
	 * count stays 0, and false is returned.
	 */
	public boolean checkIfUpdateChatMessage(Message message, String conversationId, String oldConversationId) {
		boolean isUpdate = false;
		//count is no of rows updated.
		int count = 0;
		String sql = "UPDATE table_messages"
				+ " SET ";

		sql += String.format("%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?, %s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? WHERE %s=?",
				"message_title", "message_code",
				"message_data", "message_send_state",
				"message_send_date", "from_contact_uid",
				"to_contact_uid", "message_media_path",
				"message_data_type", "contact_type", "message_send_type", "tu_count",
				"thanks_count", "view_count",
				"created", "isAnonymous",
				"answer_count", "last_message_id",
				"valderix_reply", "isRelative",
				"already_thanked", "already_agreed",
				"isPaid", "media_id",
				"answers", "topic_id", "question_url", "message_conversation_code",
				"message_already_answered", "is_message_read", "message_sid",
				"message_content_type", "formattedUpdatedDate", "message_read_state",
				"message_code");

		db.beginTransaction();
		try {
			SQLiteStatement statement = bindChatMessage(sql, message, conversationId);
			// Position 35 is the WHERE placeholder that follows the 34 SET placeholders bound by
			// bindChatMessage.
			statement.bindString(35, oldConversationId == null ? "" : oldConversationId);
			count = statement.executeUpdateDelete();
			db.setTransactionSuccessful();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (count > 0) {
			isUpdate = true;
		}
		return isUpdate;
	}

	/**
	 * Upserts the single last-message row of a conversation, keyed by conversation code. Only the
	 * insert path also stores the From and To people and the media. Every path, success or
	 * exception, returns false.
	 */
	public boolean addLastChatMessage(LastMessage lastMessage, String conversationId) {
		try {
			ContentValues values = getLastChatContentValue(lastMessage, conversationId);
			String lastMessageCode = lastMessage.getCode();
			String whereClause = "message_conversation_code=?";
			int lastMessageAdded = db.update("table_last_messages", values, whereClause, new String[]{String.valueOf(conversationId)});
			if (lastMessageAdded <= 0) {
				if (lastMessage.getFrom() != null) {
					insertFrom(lastMessage.getFrom());
				}
				if (lastMessage.getTo() != null) {
					insertTo(lastMessage.getTo());
				}
				List<MessageMediaDTO> messageMediaDTOList = lastMessage.getMediaSROs();
				// The media list must be non-null. A null list throws here; the catch prints it
				// and returns false before the row is inserted.
				if (messageMediaDTOList.size() > 0) {
					insertMediaList(messageMediaDTOList, lastMessageCode);
				}
				db.insert("table_last_messages", null, values);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
		return false;
	}

	/**
	 * Stores a person keyed by uid. The UPDATE is tried first, and a row is inserted only when no
	 * existing row has that code. Null strings become "", and zero numbers become "" as well: an
	 * age in months of 0 is stored as "", while 14 is stored as "14".
	 */
	public void insertChatPerson(Contact contactInfoSRO) {

		if (contactInfoSRO != null) {
			boolean isPersonAdded = checkIfUpdatePerson(contactInfoSRO);

			if (!isPersonAdded) {
				String sql = "INSERT INTO table_health_person";

				// The 17 columns and 17 placeholders are in bind order, which differs from the
				// order used in the CREATE statement. Keep this list and the binds below in step.
				sql += String
						.format(" (%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s) values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?);",
								"first_name", "last_name", "pic_url",
								"person_type", "username",
								"speciality", "name_initials",
								"name_prefix", "code",
								"weight_unit", "height_unit", "gender", "age_months",
								"age_years", "weight", "height", "degrees"
								);

				// One transaction per person. An exception is printed and rolls back only this
				// insert.
				db.beginTransaction();
				try {
					SQLiteStatement statement = db.compileStatement(sql);
					int i = 1;
					statement.bindString(i++, contactInfoSRO.getFirstName() == null ? "" : contactInfoSRO.getFirstName());
					statement.bindString(i++, contactInfoSRO.getLastName() == null ? "" : contactInfoSRO.getLastName());
					statement.bindString(i++, contactInfoSRO.getPicUrl() == null ? "" : contactInfoSRO.getPicUrl());
					statement.bindString(i++, contactInfoSRO.getType() == null ? "" : contactInfoSRO.getType());
					statement.bindString(i++, contactInfoSRO.getUserName() == null ? "" : contactInfoSRO.getUserName());
					statement.bindString(i++, contactInfoSRO.getSpeciality() == null ? "" : contactInfoSRO.getSpeciality());
					statement.bindString(i++, contactInfoSRO.getNameInitials() == null ? "" : contactInfoSRO.getNameInitials());
					statement.bindString(i++, contactInfoSRO.getNamePrefix() == null ? "" : contactInfoSRO.getNamePrefix());
					statement.bindString(i++, contactInfoSRO.getUid() == null ? "" : contactInfoSRO.getUid());
					statement.bindString(i++, contactInfoSRO.getWeightUnit() == null ? "" : contactInfoSRO.getWeightUnit());
					statement.bindString(i++, contactInfoSRO.getHeightUnit() == null ? "" : contactInfoSRO.getHeightUnit());
					statement.bindString(i++, contactInfoSRO.getGender() == null ? "" : contactInfoSRO.getGender());
					statement.bindString(i++, contactInfoSRO.getAgeMonths() == 0 ? ""  : String.valueOf(contactInfoSRO.getAgeMonths()));
					statement.bindString(i++, contactInfoSRO.getAgeYears() == 0 ? "" :String.valueOf(contactInfoSRO.getAgeYears()));
					statement.bindString(i++, contactInfoSRO.getWeight() == 0 ? "" :String.valueOf(contactInfoSRO.getWeight()));
					statement.bindString(i++, contactInfoSRO.getHeight() == null ? "" : contactInfoSRO.getHeight());
					statement.bindString(i++, contactInfoSRO.getDegrees() == null ? "" : contactInfoSRO.getDegrees());
					statement.executeInsert();
					statement.clearBindings();

					db.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					db.endTransaction();
				}
			}
		}
	}

	/**
	 * Overwrites all 17 columns of the row whose code equals the uid, including code itself with
	 * the same value. insertTo and insertFrom build a Contact with only some fields set, so
	 * updating an existing person from them resets last name, weight, height, gender and ages to
	 * "".
	 */
	private boolean checkIfUpdatePerson(Contact contactInfoSRO) {
		boolean isUpdate = false;
		//count is no of rows updated.
		int count = 0;
		String sql = "UPDATE table_health_person"
				+ " SET ";

		sql += String.format("%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=?,%s=? WHERE %s=?",
				"first_name", "last_name", "pic_url",
				"person_type", "username",
				"speciality", "name_initials",
				"name_prefix", "code",
				"weight_unit", "height_unit", "gender", "age_months",
				"age_years", "weight", "height", "degrees",
				"code");

		db.beginTransaction();
		try {
			SQLiteStatement statement = db.compileStatement(sql);
			int i = 1;
			statement.bindString(i++, contactInfoSRO.getFirstName() == null ? "" : contactInfoSRO.getFirstName());
			statement.bindString(i++, contactInfoSRO.getLastName() == null ? "" : contactInfoSRO.getLastName());
			statement.bindString(i++, contactInfoSRO.getPicUrl() == null ? "" : contactInfoSRO.getPicUrl());
			statement.bindString(i++, contactInfoSRO.getType() == null ? "" : contactInfoSRO.getType());
			statement.bindString(i++, contactInfoSRO.getUserName() == null ? "" : contactInfoSRO.getUserName());
			statement.bindString(i++, contactInfoSRO.getSpeciality() == null ? "" : contactInfoSRO.getSpeciality());
			statement.bindString(i++, contactInfoSRO.getNameInitials() == null ? "" : contactInfoSRO.getNameInitials());
			statement.bindString(i++, contactInfoSRO.getNamePrefix() == null ? "" : contactInfoSRO.getNamePrefix());
			statement.bindString(i++, contactInfoSRO.getUid() == null ? "" : contactInfoSRO.getUid());
			statement.bindString(i++, contactInfoSRO.getWeightUnit() == null ? "" : contactInfoSRO.getWeightUnit());
			statement.bindString(i++, contactInfoSRO.getHeightUnit() == null ? "" : contactInfoSRO.getHeightUnit());
			statement.bindString(i++, contactInfoSRO.getGender() == null ? "" : contactInfoSRO.getGender());
			statement.bindString(i++, contactInfoSRO.getAgeMonths() == 0 ? ""  : String.valueOf(contactInfoSRO.getAgeMonths()));
			statement.bindString(i++, contactInfoSRO.getAgeYears() == 0 ? "" :String.valueOf(contactInfoSRO.getAgeYears()));
			statement.bindString(i++, contactInfoSRO.getWeight() == 0 ? "" :String.valueOf(contactInfoSRO.getWeight()));
			statement.bindString(i++, contactInfoSRO.getHeight() == null ? "" : contactInfoSRO.getHeight());
			statement.bindString(i++, contactInfoSRO.getDegrees() == null ? "" : contactInfoSRO.getDegrees());
			// The 18th binding fills the WHERE code=? placeholder.
			statement.bindString(i++, contactInfoSRO.getUid() == null ? "" : contactInfoSRO.getUid());
			count = statement.executeUpdateDelete();
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		if (count > 0) {
			isUpdate = true;
		}
		return isUpdate;
	}

	/**
	 * Rewrites only the first media item. It matches health_media rows whose code equals the
	 * message sid and re-keys them to the message code; for example, rows stored under sid S end
	 * up under code C. Returns the number of rows changed. The media list must be non-empty, which
	 * addChatMessage checks before calling.
	 */
	private int checkIfUpdateMediaList(Message message, String chatMessageId) {
		MessageMediaDTO messageMediaDTO = message.getMediaSROs().get(0);
		String url = messageMediaDTO.getMediaPath();
		String type = messageMediaDTO.getMediaType();
		ContentValues cv = new ContentValues();
		cv.put("code", message.getCode());
		cv.put("media_path", url);
		cv.put("type", type);
		cv.put("mime_type", messageMediaDTO.getMimeType());
		cv.put("media_source", messageMediaDTO.getSource());
		String whereClause = "code=?";
		return db.update("health_media", cv, whereClause, new String[]{String.valueOf(message.getMessageSid())});
	}

	/**
	 * Inserts one row per item and never checks for duplicates, so saving the same message again
	 * adds more rows under the same code. Duration is stored only for types equal to audio or
	 * video, ignoring case; other rows keep duration NULL.
	 */
	private void insertMediaList(List<MessageMediaDTO> messageMediaDTOs, String messageCode) {
		for (MessageMediaDTO messageMediaDTO : messageMediaDTOs) {
			String url = messageMediaDTO.getMediaPath();
			String type = messageMediaDTO.getMediaType();
			ContentValues contentValues = new ContentValues();
			contentValues.put("media_path", url);
			contentValues.put("type", type);
			contentValues.put("code", messageCode);
			contentValues.put("mime_type", messageMediaDTO.getMimeType());
			contentValues.put("media_source", messageMediaDTO.getSource());
			if (type.equalsIgnoreCase("audio") || type.equalsIgnoreCase("video"))
				contentValues.put("duration", messageMediaDTO.getDuration());
			db.insert("health_media", null, contentValues);
		}
	}

	/**
	 * Column values for table_last_messages. message_send_state receives the created timestamp,
	 * not a send state. The sender and recipient uids are put only when they are non-empty, so on
	 * update an empty uid keeps the stored one. message_send_type is set only when the type is
	 * non-empty.
	 */
	private ContentValues getLastChatContentValue(LastMessage lastMessage, String conversationId) {
		ContentValues cv = new ContentValues();
		cv.put("message_title", lastMessage.getTitle());
		cv.put("formattedUpdatedDate", lastMessage.getFormattedUpdatedDate());
		cv.put("message_code", lastMessage.getCode());
		cv.put("message_data", lastMessage.getBody());
		cv.put("message_send_state", lastMessage.getCreated());
		cv.put("message_send_date", lastMessage.getCreated());
		From from = lastMessage.getFrom();
		if (from != null) {
			String fromUid = from.getUid();
			if (!TextUtils.isEmpty(fromUid)) {
				cv.put("from_contact_uid", fromUid);
			}
		}
		To to = lastMessage.getTo();
		if (to != null) {
			String toUid = to.getUid();
			if (!TextUtils.isEmpty(toUid)) {
				cv.put("to_contact_uid", toUid);
			}
		}
		cv.put("message_media_path", "");
		cv.put("message_data_type", lastMessage.getType());
		cv.put("contact_type", lastMessage.getType());
		if (!TextUtils.isEmpty(lastMessage.getType()))
			cv.put("message_send_type", lastMessage.getType());
		cv.put("tu_count", lastMessage.getTuCount());
		cv.put("thanks_count", lastMessage.getThanksCount());
		cv.put("view_count", lastMessage.getViewCount());
		cv.put("created", lastMessage.getCreated());
		cv.put("isAnonymous", lastMessage.isAnonymous() ? 1 : 0);
		cv.put("answer_count", lastMessage.getAnswerCount());
		// last_message_id comes from a last message nested inside this one and is left out when
		// there is none.
		LastMessage lastLastMessage = lastMessage.getLastMessage();
		if (lastLastMessage != null) {
			cv.put("last_message_id", lastLastMessage.getCode());
		}
		cv.put("valderix_reply", lastMessage.getValderixReply());
		cv.put("isRelative", "");
		cv.put("already_thanked", 0);
		cv.put("media_id", 0);
		cv.put("answers", 0);
		cv.put("topic_id", 0);
		cv.put("question_url", lastMessage.getQuestionURL());
		cv.put("message_conversation_code", conversationId);
		cv.put("message_already_answered", lastMessage.isAlreadyAnswered() ? 1 : 0);
		// If isPaid() throws for any reason, the row is stored with isPaid set to 1.
		try {
			cv.put("isPaid", lastMessage.isPaid() ? 1 : 0);
		} catch (Exception ex) {
			cv.put("isPaid", 1);
		}
		return cv;
	}

	/**
	 * Returns every message of the conversation in the order SQLite returns them, since the query
	 * has no ORDER BY. Unlike getAllUnsentMessages, a media list is attached only when a media row
	 * exists, whatever the data type. The result is empty when nothing matches.
	 */
	public List<Message> getAllConversationMessages(String conversationId) {
		List<Message> messages = new ArrayList<Message>();
		String whereClause = "message_conversation_code=?";
		Cursor messageCursor = db.query("table_messages", null, whereClause, new String[]{String.valueOf(conversationId)}, null, null, null);
		if (messageCursor.getCount() > 0) {
			messages = new ArrayList<Message>();
			messageCursor.moveToFirst();
			for (int i = 0, count = messageCursor.getCount(); i < count; i++) {
				Message message = new Message(messageCursor);
				String chatMessageId = message.getCode();
				MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
				if(mediaSRO!=null) {
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				if (!TextUtils.isEmpty(messageCursor.getString(messageCursor.getColumnIndex("message_sid"))))
				message.setMessageSid(messageCursor.getString(messageCursor.getColumnIndex("message_sid")));
				messages.add(message);
				messageCursor.moveToNext();
			}
		}

		messageCursor.close();
		return messages;
	}

	/**
	 * An empty projection array makes SQLiteDatabase select every column. Always returns a From
	 * object: it is filled from the first person row whose code matches, and left empty when none
	 * does. callers cannot tell "not found" from the null result check.
	 */
	public From getConverstionFromContactUid(String fromContactUid) {
		String whereClause = "code=?";
		Cursor messageCursor = db.query("table_health_person", new String[]{}, whereClause, new String[]{String.valueOf(fromContactUid)}, null, null, null);
		messageCursor.moveToFirst();
		From from = new From();
		if (messageCursor.getCount() > 0) {
			messageCursor.moveToFirst();
			from.setFirstName(messageCursor.getString(messageCursor.getColumnIndex("first_name")));
			from.setPicUrl(messageCursor.getString(messageCursor.getColumnIndex("pic_url")));
			from.setUserName(messageCursor.getString(messageCursor.getColumnIndex("username")));
			from.setNameInitials(messageCursor.getString(messageCursor.getColumnIndex("name_initials")));
			from.setType(messageCursor.getString(messageCursor.getColumnIndex("person_type")));
			from.setSpeciality(messageCursor.getString(messageCursor.getColumnIndex("speciality")));
			from.setNamePrefix(messageCursor.getString(messageCursor.getColumnIndex("name_prefix")));
			from.setDegrees(messageCursor.getString(messageCursor.getColumnIndex("degrees")));
			from.setUid(messageCursor.getString(messageCursor.getColumnIndex("code")));
		}
		messageCursor.close();
		return from;
	}

	/**
	 * Same lookup as getConverstionFromContactUid, but fills a To. The result is never null, and
	 * it stays empty when the uid has no row.
	 */
	public To getConverstionToContactUid(String toContactUid) {
		String whereClause = "code=?";
		Cursor messageCursor = db.query("table_health_person", new String[]{}, whereClause, new String[]{String.valueOf(toContactUid)}, null, null, null);
		messageCursor.moveToFirst();
		To to = new To();
		if (messageCursor.getCount() > 0) {
			messageCursor.moveToFirst();
			to.setFirstName(messageCursor.getString(messageCursor.getColumnIndex("first_name")));
			to.setPicUrl(messageCursor.getString(messageCursor.getColumnIndex("pic_url")));
			to.setUserName(messageCursor.getString(messageCursor.getColumnIndex("username")));
			to.setNameInitials(messageCursor.getString(messageCursor.getColumnIndex("name_initials")));
			to.setType(messageCursor.getString(messageCursor.getColumnIndex("person_type")));
			to.setSpeciality(messageCursor.getString(messageCursor.getColumnIndex("speciality")));
			to.setNamePrefix(messageCursor.getString(messageCursor.getColumnIndex("name_prefix")));
			to.setDegrees(messageCursor.getString(messageCursor.getColumnIndex("degrees")));
			to.setUid(messageCursor.getString(messageCursor.getColumnIndex("code")));
		}
		messageCursor.close();
		return to;
	}

	/**
	 * Unlike the From and To lookups, this returns null when no person row has the uid. Otherwise
	 * the Contact is built from the whole first matching row.
	 */
	public Contact getChatPersonFromUid(String uid) {
		String whereClause = "code=?";
		Cursor personCursor = db.query("table_health_person", new String[]{}, whereClause, new String[]{String.valueOf(uid)}, null, null, null);
		Contact contactInfoSRO = null;
		if (personCursor != null) {
			if (personCursor.moveToFirst()) {
				contactInfoSRO = new Contact(personCursor);
			}
			personCursor.close();
		}
		return contactInfoSRO;
	}

	/**
	 * Removes conversation rows from table_conversation, not table_messages: "CH" rows when isChat
	 * is true, "Q" rows otherwise. Their messages, last messages, people and media stay. Returns
	 * the number of rows deleted.
	 */
	public int deleteConversationMessages(boolean isChat) {
		int rowsDeleted;
		String whereClause;
		if (isChat) {
			whereClause = String.format("%s='%s'", "message_type", "CH");
		} else {
			whereClause = String.format("%s='%s'", "message_type", "Q");
		}
		rowsDeleted = db.delete("table_conversation", whereClause, null);
		return rowsDeleted;
	}

	/**
	 * Both message_sid and message_code must equal the given value, so only rows where the sid and
	 * the code are the same string match. Returns null when nothing matches. Media is attached for
	 * the same five data types, with the same possibly-null single element as in
	 * getAllUnsentMessages.
	 */
	public Message getMessageFromSid(String messageSid) {
		Message message;
		String whereClause = "message_sid=? AND message_code=?";
		Cursor messageCursor = db.query("table_messages", null, whereClause, new String[]{String.valueOf(messageSid), String.valueOf(messageSid)}, null, null, null);
		if (messageCursor.getCount() > 0) {
			messageCursor.moveToFirst();
			message = new Message(messageCursor);
			String chatMessageId = message.getCode();
			switch(message.getDataType()){
				case "message_audio_type":
				{
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				break;
				case "message_image_type":
				{
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				break;
				case "message_text_type":
				{
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				break;
				case "message_video_type":
				{
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				break;
				case "message_file_type":
				{
					MessageMediaDTO mediaSRO = getLastMediaSRO(message.getCode());
					List<MessageMediaDTO> mediaSROs = new ArrayList<MessageMediaDTO>();
					mediaSROs.add(mediaSRO);
					message.setMediaSROs(mediaSROs);
				}
				break;
			}

			if (!TextUtils.isEmpty(messageCursor.getString(messageCursor.getColumnIndex("message_sid"))))
				message.setMessageSid(messageCursor.getString(messageCursor.getColumnIndex("message_sid")));
		}
		else{
			message = null;
		}

		messageCursor.close();
		return message;
	}

	/**
	 * Uses the same sid-and-code match as getMessageFromSid and returns "" rather than null when
	 * no message matches.
	 */
	public String getConversationCodeFromSid(String messageSid) {
		String conversationCode;
		String whereClause = "message_sid=? AND message_code=?";
		Cursor messageCursor = db.query("table_messages", null, whereClause, new String[]{String.valueOf(messageSid), String.valueOf(messageSid)}, null, null, null);
		if (messageCursor.getCount() > 0) {
			messageCursor.moveToFirst();
			conversationCode = messageCursor.getString(messageCursor.getColumnIndex("message_conversation_code"));
		}
		else{
			conversationCode = "";
		}

		messageCursor.close();
		return conversationCode;
	}


	/**
	 * closedDate, conversationStatus and paid-related columns describe a conversation keyed by
	 * code, with messageCode linking it to a message. A failure here is printed, and the remaining
	 * tables are still created.
	 */
	private static void createTableDoctorConversation(SQLiteDatabase database) {
		try {
			String createTrackerTable = "create table %s (%s integer primary key autoincrement, %s integer, %s, %s, %s integer, %s, %s, %s, %s, %s);";
			database.execSQL(String.format(createTrackerTable, "table_doctor_conversation", "_id",
					"closedDate", "paid",
					"conversationStatus", "lastMessageDate",
					"code", "conversationPaymentStatus",
					"consultationType", "conversation_type",
					"messageCode"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Checks and records in one call. If the uid is already buffered, it returns true. Otherwise
	 * it stores the uid with its created time and returns false, so a second call with the same
	 * uid returns true. The lookup ignores created.
	 */
	public boolean checkIfNotificationExist(String notificationUid, long created) {
		String whereClause = "notification_uid=?";
		Cursor notificationCursor = db.query("table_notification_buffer", null, whereClause, new String[]{String.valueOf(notificationUid)}, null, null, null);
		if (notificationCursor != null && notificationCursor.getCount() > 0) {
			notificationCursor.moveToFirst();
			notificationCursor.close();
			return true;
		}
		if (notificationCursor != null) {
			notificationCursor.close();
		}
		addNotificationToBuffer(notificationUid, created);
		return false;
	}

	private void addNotificationToBuffer(String notificationUid, long created) {
		ContentValues values = new ContentValues();
		values.put("notification_uid", notificationUid);
		values.put("notification_created", created);
		db.insert("table_notification_buffer", null, values);
	}

	/**
	 * Removes buffered ids older than the cutoff. For example, a currentTime of 30,000,000 gives a
	 * cutoff of 30,000,000 - 21,600,000 = 8,400,000, and rows with a smaller created value are
	 * deleted. Because the cutoff is in milliseconds, created must also be in milliseconds.
	 */
	public void deleteOldNotification(long currentTime) {
		//Keep only notifications from the last 6 hours
		long sixHoursAgo = currentTime - TimeUnit.HOURS.toMillis(6);
		try {
			// The cutoff is inlined as a quoted literal. notification_created has integer
			// affinity, so SQLite converts the literal and compares numerically.
			String whereClause = String.format("%s<'%s'", "notification_created", sixHoursAgo);
			db.delete("table_notification_buffer", whereClause, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			// A failed delete, for example because the table is missing, leads to an attempt to
			// create the buffer table.
			createTableNotificationBuffer(db);
		}
	}

	/**
	 * An inner class rather than a static one, so that onUpgrade can call the outer instance's
	 * upgradeDB. onDowngrade is not overridden, so opening a database that was written with a
	 * higher version number fails with SQLiteOpenHelper's default exception.
	 */
	private class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			// Raising this version number wipes all local data the next time the database opens,
			// through onUpgrade.
			super(context, "com.valderix.core.im4a.database", null, 20);
		}

		@Override
		public void onCreate(SQLiteDatabase database) {
			// A single try around all nine creates: an exception from a create method that does
			// not catch its own errors stops the creates after it. createTableConversation and
			// createTableDoctorConversation catch their own errors, so a failure in either still
			// lets the later tables be created.
			try {

				createTableMessages(database);
				createTableLastMessage(database);
				createTableContacts(database);
				createMediaListTable(database);
				createTablePerson(database);
				createTableConversation(database);
				RavenStorage.createTablePatientAdditionalData(database);
				createTableDoctorConversation(database);
				createTableNotificationBuffer(database);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}


		@Override
		public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
			// Ignores oldVersion and newVersion. Every version change drops all tables and
			// rebuilds them empty.
			upgradeDB(database);
		}
	}
}

/*
 * Declares the app's HTTP endpoints as Retrofit method signatures, from which Retrofit builds an
 * implementation that turns each call into a request against the base URL of the instance that
 * created it. All methods but one are POSTs. Most pass their inputs as URL query parameters taken
 * from a string map, which leaves the request body empty; a few send a form-encoded body or
 * multipart parts, or take the full URL as an argument. Each response reaches the caller either as
 * a raw String to parse or as a typed response class built by the registered converter. The
 * interface keeps no state of its own: client, base URL and converters come from the Retrofit
 * instance, and each request is independent of the others.
 */
package com.valderix.core.retrofit;

import com.valderix.core.apiResponse.AboutResponse;
import com.valderix.core.apiResponse.AdContentResponse;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.apiResponse.AddRelativeResponse;
import com.valderix.core.apiResponse.AddWalletAmountResponse;
import com.valderix.core.apiResponse.ApplyPromoWalletResponse;
import com.valderix.core.apiResponse.AppointmentSlotsResponse;
import com.valderix.core.apiResponse.AppointmentsResponse;
import com.valderix.core.apiResponse.B2PFeedsResponse;
import com.valderix.core.apiResponse.BookAppointmentResponse;
import com.valderix.core.apiResponse.CancelOrderResponse;
import com.valderix.core.apiResponse.CartCheckoutResponse;
import com.valderix.core.apiResponse.ChangeLanguageResponse;
import com.valderix.core.apiResponse.CheckProductAvailabilityResponse;
import com.valderix.core.apiResponse.CheckoutMembershipResponse;
import com.valderix.core.apiResponse.CheckoutProductPackageResponse;
import com.valderix.core.apiResponse.CityListResponse;
import com.valderix.core.apiResponse.ClinicDoctorListResponse;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.apiResponse.CorporateLoginResponse;
import com.valderix.core.apiResponse.DocSearchNewResponse;
import com.valderix.core.apiResponse.DoctorClinicsResponse;
import com.valderix.core.apiResponse.DoctorFeedResponse;
import com.valderix.core.apiResponse.DoctorProfileResponse;
import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.apiResponse.DoctorTreatmentResponse;
import com.valderix.core.apiResponse.DocumentsResponse;
import com.valderix.core.apiResponse.FinalPaymentResponse;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.apiResponse.GetBuyProductResponse;
import com.valderix.core.apiResponse.GetCartDetailResponse;
import com.valderix.core.apiResponse.GetConsentDataResponse;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse;
import com.valderix.core.apiResponse.GetGoodkartSearchResponse;
import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.core.apiResponse.GetGoodkartWidgetsResponse;
import com.valderix.core.apiResponse.GetKeywordCategoriesResponse;
import com.valderix.core.apiResponse.GetValderixCashPassBookResponse;
import com.valderix.core.apiResponse.GetValderixCashResponse;
import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;
import com.valderix.core.apiResponse.GetOffersResponse;
import com.valderix.core.apiResponse.GetOrderCodeResponse;
import com.valderix.core.apiResponse.GetPersonalInfoResponse;
import com.valderix.core.apiResponse.GetProductCategoriesResponse;
import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.apiResponse.GetQuestionEligibilityResponse;
import com.valderix.core.apiResponse.GetQuizResponse;
import com.valderix.core.apiResponse.GetStoryDetailResponse;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.apiResponse.GoldMembershipConsultResponse;
import com.valderix.core.apiResponse.HealthFeedResponse;
import com.valderix.core.apiResponse.HealthPackagesResponse;
import com.valderix.core.apiResponse.LabPackageResponse;
import com.valderix.core.apiResponse.LabReportsResponse;
import com.valderix.core.apiResponse.LocalitySyncResponse;
import com.valderix.core.apiResponse.ValderixCashResponse;
import com.valderix.core.apiResponse.MapAddressToCartResponse;
import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.core.apiResponse.MyPackageDetailResponse;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.OnboardingMedicalInfoResponse;
import com.valderix.core.apiResponse.OrderCancelResponse;
import com.valderix.core.apiResponse.OrderDetailResponse;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.core.apiResponse.OrderPaymentStatusResponse;
import com.valderix.core.apiResponse.OrderProceedResponse;
import com.valderix.core.apiResponse.OrderSummaryResponse;
import com.valderix.core.apiResponse.PackageDetailResponse;
import com.valderix.core.apiResponse.PatientFeedBacksResponse;
import com.valderix.core.apiResponse.PatientRelativeResponse;
import com.valderix.core.apiResponse.PaymentModesResponse;
import com.valderix.core.apiResponse.PrescriptionResponse;
import com.valderix.core.apiResponse.PrivateConsultsResponse;
import com.valderix.core.apiResponse.PublicConversationResponse;
import com.valderix.core.apiResponse.PublicQuestionsResponse;
import com.valderix.core.apiResponse.QuizCompleteResponse;
import com.valderix.core.apiResponse.RBSSLocationSearchResponse;
import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.core.apiResponse.RedeemCouponResponse;
import com.valderix.core.apiResponse.RemoveAddressResponse;
import com.valderix.core.apiResponse.ReportIssueResponse;
import com.valderix.core.apiResponse.SaveToMyDocResponse;
import com.valderix.core.apiResponse.SaveUserAddressResponse;
import com.valderix.core.apiResponse.SecureLinkResponse;
import com.valderix.core.apiResponse.ShareDetailResponse;
import com.valderix.core.apiResponse.Shield360PdfResponse;
import com.valderix.core.apiResponse.StoryTabFeedResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.apiResponse.SubmitSurveyAnswerResponse;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.apiResponse.TopicSubscriptionResponse;
import com.valderix.core.apiResponse.UniversalSearchResponse;
import com.valderix.core.apiResponse.ValidateReferralCodeResponse;
import com.valderix.core.apiResponse.WalletSummaryResponse;
import com.valderix.core.data.response.SurveyResponse;
import com.valderix.core.data.response.address.SearchAddressResponse;
import com.valderix.core.data.response.partner.PartnerConfigResponse;
import com.valderix.core.object.AppointmentDetailResponse;
import com.valderix.core.object.NotificationResponse;
import com.valderix.core.object.search.SearchHCorpusResponse;
import com.valderix.core.object.search.SearchLocationResponse;
import com.valderix.im4a.object.BaseResponseModel;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Each method returns an unstarted Call. Nothing goes over the network until execute or enqueue,
 * and one Call runs only once, so a retry must use clone(). Paths have no leading slash, so they
 * are appended to the base URL's path: with a base path of /svc/, "search/doctor" resolves to
 * /svc/search/doctor. A non-2xx reply still produces a Response, with body() null and the server's
 * text in errorBody().
 */
public interface ApiService {

    /**
     * Issues a GET to the url. An absolute url replaces the base URL
     * entirely; a relative one is resolved against it. For example, "a/b" under a base ending in
     * "/api/" becomes ".../api/a/b", while "/a/b" drops the base path.
     */
    @GET
    Call<String> getActionUrl(@Url String url);

    /**
     * The url is resolved the same way as in getActionUrl, but the request is a POST. The params
     * are added to the resolved URL's query string, after any query it already carries, and the
     * body is empty.
     */
    @POST
    Call<String> postActionMessageInput(@Url String url, @QueryMap Map<String, String> params);

    /**
     * Retrofit turns each map entry into one URL-encoded query parameter: {note=a&b} is sent as
     * "?note=a%26b", so callers pass plain values. An empty map sends the bare path. A null map,
     * key or value makes Retrofit refuse to build the request, so the Call fails instead of
     * sending.
     */
    @POST("patient/relative/profile/update")
    Call<String> patientRelativeProfileUpdate(@QueryMap Map<String, String> params);

    @POST("user/thirdParty/info")
    @FormUrlEncoded
    Call<String> getMMXUserInfo(@FieldMap Map<String,String> params);

    /**
     * The registered converter turns the body into PartnerConfigResponse only for 2xx replies;
     * other statuses leave body() null and the raw text in errorBody().
     */
    @POST("swan/get/partner/config")
    Call<PartnerConfigResponse> getPartnerConfig(@QueryMap Map<String, String> params);

    /**
     * Returns the same ApplyPromoWalletResponse as getOnlineConsultPromoWallet; the two differ
     * only by the package versus consult segment of the path, so one response handler can serve
     * both.
     */
    @POST("pay/raven/package/applyPromoWallet")
    Call<ApplyPromoWalletResponse> getPromoWalletResponse(@QueryMap Map<String, String> params);

    /**
     * Address fields travel in the URL query string rather than in the body, so every value is
     * percent-encoded into the request line and the POST body stays empty.
     */
    @POST("person/address/add/update")
    Call<SaveUserAddressResponse> saveUserAddress(@QueryMap Map<String, String> params);

    /**
     * Shares GetCartDetailResponse with removeItemFromCart and getCartDetail, so the result of
     * adding to, removing from or reading the cart goes through one model.
     */
    @POST("rio/add/cart/item")
    Call<GetCartDetailResponse> addItemToCart(@QueryMap Map<String, String> params);

    @POST("checkServiceability")
    Call<CheckProductAvailabilityResponse> checkProductAvailability(@QueryMap Map<String, String> params);

    /**
     * Same path and request shape as getInPersonAppointmentDetail; only the declared result
     * differs, this one parsed into AppointmentDetailResponse and that one left as a raw String.
     */
    @POST("get/appointment/detail")
    Call<AppointmentDetailResponse> getAppointmentDetail(@QueryMap Map<String, String> params);

    @POST("person/address/remove")
    Call<RemoveAddressResponse> removePersonAddress(@QueryMap Map<String, String> params);

    @POST("person/address/get")
    Call<GetAddressResponse> getUserAddresses(@QueryMap Map<String, String> params);

    /**
     * Its path lacks the rio/ prefix used by addItemToCart and getCartDetail, so with the same
     * base URL the cart add and remove calls resolve to different path branches.
     */
    @POST("remove/cart/item")
    Call<GetCartDetailResponse> removeItemFromCart(@QueryMap Map<String, String> params);

    /**
     * Multipart upload: each PartMap entry becomes one form-data part named by its key, carrying
     * the RequestBody's own content type and a default Content-Transfer-Encoding of binary. The
     * second map still goes onto the URL as query parameters. An empty part map leaves the
     * multipart body with no parts, which OkHttp refuses to build, so at least one entry is
     * needed.
     */
    @Multipart
    @POST("message/media/upload")
    Call<String> media(@PartMap Map<String, RequestBody> params,@QueryMap Map<String, String> arg);

    @POST("get/chatkey")
    Call<String> getChatKey(@QueryMap Map<String, String> params);

    @POST("app/open")
    Call<String> appOpen(@QueryMap Map<String, String> params);

    /**
     * The three search calls declare String results, so the body reaches the caller unparsed and
     * each caller decodes it itself.
     */
    @POST("search/pathlab")
    Call<String> searchPathLabs(@QueryMap Map<String, String> params);

    @POST("search/doctor")
    Call<String> searchDoctor(@QueryMap Map<String, String> params);

    @POST("search/ambulance")
    Call<String> searchAmbulance(@QueryMap Map<String, String> params);

    /**
     * Starting, archiving and ending a video call are separate requests. Nothing in this interface
     * ties them together, so any order between them is kept by the code that calls them.
     */
    @POST("video/initCall")
    Call<String> videoInitCall(@QueryMap Map<String, String> params);

    @POST("video/endCall")
    Call<String> videoEndCall(@QueryMap Map<String, String> params);

    @POST("video/startArchiving")
    Call<String> videoStartArchiving(@QueryMap Map<String, String> params);

    /**
     * Books through its own path and returns a raw String, unlike confirmAppointment, which posts
     * to book/appointment and parses into BookAppointmentResponse.
     */
    @POST("book/video/appointment")
    Call<String> bookVideoAppointment(@QueryMap Map<String, String> params);

    @POST("get/doctor/video/timeSlots")
    Call<String> getVideoTimeSlots(@QueryMap Map<String, String> params);

    @POST("cancel/video/appointment")
    Call<String> cancelVideoAppointment(@QueryMap Map<String, String> params);


    @POST("validate/referral/code")
    Call<ValidateReferralCodeResponse> checkReferralCode(@QueryMap Map<String, String> params);

    /**
     * Separate from cancelVideoAppointment: each posts to its own path, so the method chosen
     * decides which endpoint receives the cancellation.
     */
    @POST("cancel/appointment")
    Call<String> cancelAppointment(@QueryMap Map<String, String> params);

    @POST("ask/question")
    Call<String> askQuestion(@QueryMap Map<String, String> params);

    @POST("get/doctor/details")
    Call<String> getDoctorDetails(@QueryMap Map<String, String> params);

    @POST("get/city/localities")
    Call<LocalitySyncResponse> getCityLocalities(@QueryMap Map<String, String> params);

    @POST("transfer/ic/question")
    Call<String> transferIcQuestion(@QueryMap Map<String, String> params);

    @POST("get/preferred/doctors")
    Call<String> getPreferredDoctors(@QueryMap Map<String, String> params);

    @POST("v2/getUCLMByCode")
    Call<String> getClinicDetail(@QueryMap Map<String, String> params);

    @POST("get/recently/booked/doctors")
    Call<String> getRecentlyBookedDoctors(@QueryMap Map<String, String> params);

    @POST("make/audio/call")
    Call<String> makeAudioCall(@QueryMap Map<String, String> params);

    @POST("request/audio/call")
    Call<String> requestAudioCall(@QueryMap Map<String, String> params);

    /**
     * The request goes to v2/take/action, and genericTreatmentEnquiry below posts to the treatment
     * variant of the same path; both return raw text.
     */
    @POST("v2/take/action")
    Call<String> initiateEnquiry(@QueryMap Map<String, String> params);

    @POST("v2/take/treatment/action")
    Call<String> genericTreatmentEnquiry(@QueryMap Map<String, String> params);

    @POST("call/button/next/action")
    Call<String> audioVideoNextAction(@QueryMap Map<String, String> params);

    @POST("patient/feedback/rfp")
    Call<String> giveFeedback(@QueryMap Map<String, String> params);

    /**
     * Parsed into PatientRelativeResponse. Relatives are added and removed through
     * addPatientRelative and deletesubAccount further down, under the patient/profile/relative
     * prefix.
     */
    @POST("get/patient/relatives")
    Call<PatientRelativeResponse> getPatientRelatives(@QueryMap Map<String, String> params);

    @POST("buy/healthpackage")
    Call<String> buyHealthPackage(@QueryMap Map<String, String> params);

    @POST("post/ssd/question")
    Call<String> askQuestionToDoc(@QueryMap Map<String, String> params);

    @POST("v2/get/icenabled/doctors")
    Call<String> getIcEnabledDoctors(@QueryMap Map<String, String> params);

    @POST("v2/get/conversation/messages")
    Call<String> getConversationMessages(@QueryMap Map<String, String> params);

    @POST("reply/private/conversation")
    Call<String> replyPrivateConversation(@QueryMap Map<String, String> params);

    /**
     * Unlike the conversation calls around it, which return raw Strings, this one returns a typed
     * result.
     */
    @POST("get/private/questions")
    Call<PrivateConsultsResponse> getPrivateQuestions(@QueryMap Map<String, String> params);

    @POST("retry/ic")
    Call<String> retryConnectingToDoc(@QueryMap Map<String, String> params);

    @POST("v2/get/ic/connecting/details")
    Call<String> getInstantConsultationInfo(@QueryMap Map<String, String> params);

    @POST("v2/get/followup/question/detail")
    Call<String> getFollowUpQuestionDetail(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments, so the request carries no query parameters from this interface. Anything
     * else on the request, such as headers, comes from the HTTP client configured on the Retrofit
     * instance.
     */
    @POST("get/topic/subscription")
    Call<TopicSubscriptionResponse> getTopicSubscription();

    @POST("update/topic/subscription")
    Call<String> updateTopicSubscription(@QueryMap Map<String, String> params);

    @POST("splash/screen/images")
    Call<String> getSplashImages(@QueryMap Map<String, String> params);

    @POST("get/question/fullview")
    Call<String> getQuestionFull(@QueryMap Map<String, String> params);

    /**
     * Each profile list has an info call here and a remove call below. The paths pair up as
     * allergy/info with allergyInfo/remove, medCon/info with medConInfo/remove, and medicine/info
     * with medicineInfo/remove.
     */
    @POST("patient/profile/allergy/info")
    Call<String> patientProfileAllergy(@QueryMap Map<String, String> params);

    @POST("patient/profile/medCon/info")
    Call<String> patientProfileMedCon(@QueryMap Map<String, String> params);

    /**
     * Posts to the all-relatives path; getPatientRelativeMedicalInfo posts to the singular
     * relative path, and both return a raw String.
     */
    @POST("get/patient/all/relatives/medical/info")
    Call<String> getRelativeMedicalInfo(@QueryMap Map<String, String> params);

    @POST("patient/profile/medicine/search")
    Call<String> searchMedication(@QueryMap Map<String, String> params);

    @POST("patient/profile/medicine/info")
    Call<String> patientProfileMedicine(@QueryMap Map<String, String> params);

    @POST("patient/profile/allergyInfo/remove")
    Call<String> removePatientProfileAllergy(@QueryMap Map<String, String> params);

    @POST("patient/profile/medConInfo/remove")
    Call<String> removePatientProfileMedCon(@QueryMap Map<String, String> params);

    @POST("patient/profile/medicineInfo/remove")
    Call<String> removePatientProfileMedicine(@QueryMap Map<String, String> params);

    /**
     * Posts to get/preferred/doctors exactly as getPreferredDoctors does, so the two methods send
     * identical requests for identical params.
     */
    @POST("get/preferred/doctors")
    Call<String> updateEmergencyDoctors(@QueryMap Map<String, String> params);

    /**
     * This call and updateEmergencyContacts share the delta/force/crud path scheme and differ only
     * in the final segments.
     */
    @POST("delta/force/crud/preferred/doctors")
    Call<String> syncDocs(@QueryMap Map<String, String> params);

    @POST("get/emergency/contacts")
    Call<String> getEmergencyContacts(@QueryMap Map<String, String> params);

    @POST("delta/force/crud/emergency/contacts")
    Call<String> updateEmergencyContacts(@QueryMap Map<String, String> params);

    /**
     * The three update/personal/info calls differ only by the last path segment (bg, allergies,
     * bsc); that segment alone tells the requests apart.
     */
    @POST("update/personal/info/bg")
    Call<String> updateBloodGroup(@QueryMap Map<String, String> params);

    @POST("update/personal/info/allergies")
    Call<String> updatePatientProfileAllergy(@QueryMap Map<String, String> params);

    @POST("update/personal/info/bsc")
    Call<String> updateBloodSugar(@QueryMap Map<String, String> params);

    /**
     * Returns raw text, while markNotificationAsRead further down posts to a different path and
     * parses into SubmitIssueResponse.
     */
    @POST("update/pn/markAsRead")
    Call<String> markPnAsRead(@QueryMap Map<String, String> params);

    @POST("v2/upadte/notifications/deliverytype")
    Call<String> updateNotificationDelivery(@QueryMap Map<String, String> params);

    @POST("recommend/p2d/rfp")
    Call<String> recommendDoctor(@QueryMap Map<String, String> params);

    /**
     * Parsed into ConsultOnlineDoctorsResponse, the same type getPrepaidDoctors uses, so one
     * handler can consume both doctor lists.
     */
    @POST("get/similar/doctors")
    Call<ConsultOnlineDoctorsResponse> getSimilarDoctors(@QueryMap Map<String, String> params);

    @POST("doctor/suggest")
    Call<String> suggestDoctor(@QueryMap Map<String, String> params);

    @POST("get/similar/stories")
    Call<String> getSimilarStories(@QueryMap Map<String, String> params);

    @POST("mark/messages/as/read")
    Call<String> markMessageAsRead(@QueryMap Map<String, String> params);

    /**
     * Same path as getPersonalInformation; this variant leaves the body as a raw String, while
     * that one converts it into GetPersonalInfoResponse.
     */
    @POST("get/personal/info")
    Call<String> getPersonalInfo();

    @POST("patient/profile/update")
    Call<String> patientProfileUpdate(@QueryMap Map<String, String> params);

    /**
     * Takes no parameters and returns raw text. Its corporate counterpart, logoutCorp, posts to
     * corp/logout with params and parses into BaseResponseModel.
     */
    @POST("applogout")
    Call<String> logout();

    @POST("refund/payment")
    Call<String> refundPayment(@QueryMap Map<String, String> params);

    @POST("conversation/payment/history")
    Call<String> getPaymentHistory(@QueryMap Map<String, String> params);

    @POST("thank/doctor")
    Call<String> thankDoctor(@QueryMap Map<String, String> params);

    @POST("report/issue")
    Call<String> reportIssue(@QueryMap Map<String, String> params);

    @POST("get/youtube/api/key")
    Call<String> getApiKey(@QueryMap Map<String, String> params);

    @POST("mark/conversation/deleted")
    Call<String> markMessageDelete(@QueryMap Map<String, String> params);

    @POST("mark/conversation/close")
    Call<String> markConversationClose(@QueryMap Map<String, String> params);

    /**
     * Registration, code resend and verification all return raw Strings; loginCorporate and
     * verifyCorporate parse into CorporateLoginResponse instead.
     */
    @POST("v2/registerUser")
    Call<String> registerUser(@QueryMap Map<String, String> params);

    @POST("resend/verification/code")
    Call<String> resendVerificationCode(@QueryMap Map<String, String> params);

    @POST("v2/verifyAccount")
    Call<String> verifyAccount(@QueryMap Map<String, String> params);

    /**
     * This call and the next two take no arguments, so each sends only its path with an empty POST
     * body.
     */
    @POST("v2/validateAppVersion")
    Call<String> validateAppVersion();

    @POST("validateAppSignup")
    Call<String> validateAppSignup();

    @POST("delete/account")
    Call<String> deleteAccount();

    /**
     * The tab feed calls split by type: stories parse into GetStoryFeedResponse, while getTabFeed,
     * getSearchCategories and getCorporateTabFeed all parse into StoryTabFeedResponse.
     */
    @POST("get/tab/stories")
    Call<GetStoryFeedResponse> getStoryFeed(@QueryMap Map<String, String> params);

    @POST("get/tab/feed")
    Call<StoryTabFeedResponse> getTabFeed(@QueryMap Map<String, String> params);

    @POST("get/search/categories")
    Call<StoryTabFeedResponse> getSearchCategories(@QueryMap Map<String, String> params);

    /**
     * HealthFeedResponse is shared with the home-screen stories, similar stories, bookmarks,
     * keyword feed and full feed calls, so a change to that type affects each of them.
     */
    @POST("v2/topic/health-feed")
    Call<HealthFeedResponse> getSearchedFeeds(@QueryMap Map<String, String> params);

    @POST("get/tab/story/detail")
    Call<GetStoryDetailResponse> getStoryDetail(@QueryMap Map<String, String> params);

    /**
     * Detail and related content come from two separate calls that both parse into TDPResponse;
     * only the path tells the requests apart.
     */
    @POST("v2/get/tip/detail/withoutRelatedContent")
    Call<TDPResponse> getHealthStory(@QueryMap Map<String, String> params);

    @POST("v2/get/tip/detail/relatedContent")
    Call<TDPResponse> getHealthStoryRelatedContent(@QueryMap Map<String, String> params);

    /**
     * SubmitIssueResponse is the result type for many unrelated actions here, including
     * notification marking, document changes, device registration and bookmarks, so a change to
     * its fields touches every one of them.
     */
    @POST("update/notification/markAsRead")
    Call<SubmitIssueResponse> markNotificationAsRead(@QueryMap Map<String, String> params);

    @POST("v2/update/notification/markAsDelete")
    Call<String> deleteNotification(@QueryMap Map<String, String> params);

    @POST("v2/update/all/notification/markAsRead")
    Call<SubmitIssueResponse> markAllNotificationsAsRead(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments and parses into ValderixCashResponse. getValderixCashInfo below posts to
     * a different path and parses into GetValderixCashResponse, a separate type.
     */
    @POST("v3/getLybrateCash")
    Call<ValderixCashResponse> getValderixCash();

    @POST("v2/homePageHealthStory")
    Call<HealthFeedResponse> getHomeScreenHealthStories(@QueryMap Map<String, String> params);

    @POST("v2/getQuestionEligibility")
    Call<GetQuestionEligibilityResponse> getQuestionEligibility(@QueryMap Map<String, String> params);

    /**
     * Doctor results parse into DoctorSearchResponse, while getUpdatedFacets returns
     * DocSearchNewResponse, so result lists and facet refreshes are typed independently.
     */
    @POST("v2/search/facet/combined/doctor")
    Call<DoctorSearchResponse> getOfflineAppointmentDoctor(@QueryMap Map<String, String> params);

    @POST("v2/search/facets/srp")
    Call<DocSearchNewResponse> getUpdatedFacets(@QueryMap Map<String, String> params);

    /**
     * getLocationRBSS and getRBSSData parse into different types, RBSSLocationSearchResponse and
     * RBSSResponse, even though both names refer to RBSS.
     */
    @POST("v2/search/location")
    Call<RBSSLocationSearchResponse> getLocationRBSS(@QueryMap Map<String, String> params);

    @POST("v2/get/cities")
    Call<CityListResponse> getCities();

    @POST("v2/get/similar/healthstories")
    Call<HealthFeedResponse> getSimilarHStories(@QueryMap Map<String, String> params);

    @POST("get/visitTreatments")
    Call<String> getTreatments(@QueryMap Map<String, String> params);

    /**
     * Takes no arguments; the whole config comes back as NewAppBaseConfigResponse, and the v5
     * prefix in the path selects the version.
     */
    @POST("v5/getAppBaseConfig")
    Call<NewAppBaseConfigResponse> getAppBasicConfig();

    @POST("v2/get/prepaid/doctors")
    Call<ConsultOnlineDoctorsResponse> getPrepaidDoctors(@QueryMap Map<String, String> params);

    @POST("get/keyword/categories")
    Call<GetKeywordCategoriesResponse> getKeywordsCategories(@QueryMap Map<String, String> params);

    /**
     * Typed with SearchHCorpusResponse from the object.search package rather than apiResponse, as
     * searchLocalities is.
     */
    @POST("md/search/hcorpus")
    Call<SearchHCorpusResponse> searchSymptom(@QueryMap Map<String, String> params);

    @POST("v2/get/quiz")
    Call<GetQuizResponse> getQuiz(@QueryMap Map<String, String> params);

    @POST("v2/quiz/completed")
    Call<QuizCompleteResponse> sendQuizResponse(@QueryMap Map<String, String> params);

    /**
     * The sponsored-content calls, with no prefix, v2 and v3, all parse into AdContentResponse, so
     * only the path decides which version is requested.
     */
    @POST("get/swan/content")
    Call<AdContentResponse> getSponsoredContent(@QueryMap Map<String, String> params);

    /**
     * Categories come back as ReportIssueResponse. The report itself goes out through
     * v2reportIssue (typed) or reportIssue (raw String), which post to different paths.
     */
    @POST("v2/get/category/source")
    Call<ReportIssueResponse> getReportIssueCategories(@QueryMap Map<String, String> params);

    /**
     * rateMessage and rateAnswer send the same request to rate/message; the first returns raw text
     * and the second converts the body into SubmitIssueResponse.
     */
    @POST("rate/message")
    Call<String> rateMessage(@QueryMap Map<String, String> params);


    @POST("rate/message")
    Call<SubmitIssueResponse> rateAnswer(@QueryMap Map<String, String> params);

    @POST("v2/report/issue")
    Call<SubmitIssueResponse> v2reportIssue(@QueryMap Map<String, String> params);

    @POST("search/localities")
    Call<SearchLocationResponse> searchLocalities(@QueryMap Map<String, String> params);

    /**
     * The v2 and v3 survey selection calls post to different paths and expect different replies,
     * SubmitIssueResponse and SubmitSurveyAnswerResponse.
     */
    @POST("v2/crane/option/select")
    Call<SubmitIssueResponse> surveySelectOption(@QueryMap Map<String, String> params);

    @POST("v3/crane/option/select")
    Call<SubmitSurveyAnswerResponse> surveyV3SelectOption(@QueryMap Map<String, String> params);

    @POST("process/pbf")
    Call<B2PFeedsResponse> getB2PFeed(@QueryMap Map<String, String> params);

    @POST("v2/get/location/details")
    Call<RBSSResponse> getRBSSData(@QueryMap Map<String, String> params);

    /**
     * The part name carries a filename into the header. Retrofit wraps the given name as
     * form-data; name="...", so this string yields Content-Disposition: form-data;
     * name="uploadedFile"; filename="uploadedFile.jpg". Every upload therefore claims that
     * filename whatever the bytes are, and its media type comes from the RequestBody. The map is
     * appended as query parameters.
     */
    @Multipart
    @POST("document/upload")
    Call<SaveToMyDocResponse> uploadDocuments(@Part("uploadedFile\"; filename=\"uploadedFile.jpg\"") RequestBody file,
                                              @QueryMap Map<String, String> map);

    /**
     * Owned and shared documents both parse into DocumentsResponse, so one model covers either
     * reply.
     */
    @POST("get/documents/owned")
    Call<DocumentsResponse> getOwnDocuments(@QueryMap Map<String, String> params);

    @POST("document/delete")
    Call<SubmitIssueResponse> deleteDocument(@QueryMap Map<String, String> params);

    @POST("document/udpate/name")
    Call<SubmitIssueResponse> updateDocumentName(@QueryMap Map<String, String> params);

    @POST("get/documents/sharedWithMe")
    Call<DocumentsResponse> getSharedDocuments(@QueryMap Map<String, String> params);

    /**
     * The result is a SecureLinkResponse, not the document content; no method here returns file
     * bytes.
     */
    @POST("document/secure/link")
    Call<SecureLinkResponse> getDocumentSecureLink(@QueryMap Map<String, String> params);

    @POST("document/share")
    Call<SubmitIssueResponse> shareDocument(@QueryMap Map<String, String> params);

    /**
     * Shares GeMembershipSubsInfoResponse with geMembershipSubsInfo, whose path adds a membership
     * segment after v2/get.
     */
    @POST("v2/get/subs/info")
    Call<GeMembershipSubsInfoResponse> getShieldSubInfo(@QueryMap Map<String, String> params);

    @POST("v2/download/shield/pdf")
    Call<Shield360PdfResponse> getShield360PdfResponse(@QueryMap Map<String, String> params);

    @POST("document/saveToMyDocs")
    Call<SaveToMyDocResponse> saveDocumentToMyDocs(@QueryMap Map<String, String> params);

    @POST("v2/get/swan/content")
    Call<AdContentResponse> getV2SponsoredContent(@QueryMap Map<String, String> params);

    @POST("v3/get/swan/content")
    Call<AdContentResponse> getV3SponsoredContent(@QueryMap Map<String, String> params);

    /**
     * Both corporate auth steps post to corp/ paths and return CorporateLoginResponse, so fields
     * from either step are read from one type.
     */
    @POST("corp/registerUser")
    Call<CorporateLoginResponse> loginCorporate(@QueryMap Map<String, String> params);

    @POST("corp/verifyAccount")
    Call<CorporateLoginResponse> verifyCorporate(@QueryMap Map<String, String> params);

    @POST("corp/get/tab/feed")
    Call<StoryTabFeedResponse> getCorporateTabFeed(@QueryMap Map<String, String> params);

    /**
     * Parsed into BaseResponseModel, the only result type here from the im4a package.
     */
    @POST("corp/logout")
    Call<BaseResponseModel> logoutCorp(@QueryMap Map<String, String> params);

    @POST("user/pns/registerDevice")
    Call<SubmitIssueResponse> registerDevice(@QueryMap Map<String, String> params);

    /**
     * Saving a bookmark returns SubmitIssueResponse, while reading bookmarks returns
     * HealthFeedResponse through a v2 path.
     */
    @POST("save/healthFeed/bookmark")
    Call<SubmitIssueResponse> saveHealthfeed(@QueryMap Map<String, String> params);

    @POST("v2/get/healthFeed/bookmark")
    Call<HealthFeedResponse> getBookmarkedHealthFeed(@QueryMap Map<String, String> params);

    @POST("v3/getShareAppDetails")
    Call<ShareDetailResponse> getShareConfig(@QueryMap Map<String, String> params);

    @POST("v2/healthFeed")
    Call<HealthFeedResponse> getAllHealthFeeds(@QueryMap Map<String, String> params);


    @POST("v2/get/appointments")
    Call<AppointmentsResponse> getAppointments(@QueryMap Map<String, String> params);

    /**
     * Summary and passbook are separate requests with separate types, GetValderixCashResponse and
     * GetValderixCashPassBookResponse.
     */
    @POST("lcash/summary")
    Call<GetValderixCashResponse> getValderixCashInfo(@QueryMap Map<String, String> params);

    @POST("lcash/passbook")
    Call<GetValderixCashPassBookResponse> getValderixCashTransaction(@QueryMap Map<String, String> params);

    /**
     * The wallet statement call below returns the same GetValderixCashStatementsResponse type; only
     * the path selects which wallet is listed.
     */
    @POST("pay/lybCash/wallet/get/statements")
    Call<GetValderixCashStatementsResponse> getValderixCashStatements(@QueryMap Map<String, String> params);


    @POST("pay/cash/wallet/get/statements")
    Call<GetValderixCashStatementsResponse> getWalletBalanceStatements(@QueryMap Map<String, String> params);

    @POST("productpackage/buy")
    Call<GetBuyProductResponse> getBuyProductDetails(@QueryMap Map<String, String> params);

    @POST("rio/get/cart/detail")
    Call<GetCartDetailResponse> getCartDetail(@QueryMap Map<String, String> params);

    @POST("rio/map/address/to/cart")
    Call<MapAddressToCartResponse> mapAddressToCart(@QueryMap Map<String, String> params);

    /**
     * Order and health-package summaries post to different pay/init paths but share
     * OrderSummaryResponse.
     */
    @POST("pay/init/order/summary")
    Call<OrderSummaryResponse> getOrderSummaryData(@QueryMap Map<String, String> params);


    @POST("pay/init/healthPackage/summary")
    Call<OrderSummaryResponse> getOnlineConsultOrderSummary(@QueryMap Map<String, String> params);

    @POST("tp/order/config")
    Call<OrderMedicineInfoResponse> getOrderMedicineInfo(@QueryMap Map<String, String> params);

    /**
     * Two similarly named cancel calls exist. orderCancel posts to tp/order/cancel and parses
     * CancelOrderResponse, while cancelOrder posts to rio/cancel/order and parses
     * OrderCancelResponse; swapping them changes both the endpoint and the type.
     */
    @POST("tp/order/cancel")
    Call<CancelOrderResponse> orderCancel(@QueryMap Map<String, String> params);


    /**
     * Each status check is a single request; this interface does no polling, so repeated checks
     * need a new Call or a clone each time.
     */
    @POST("pay/get/order/payment/status")
    Call<OrderPaymentStatusResponse> getOrderPaymentStatus(@QueryMap Map<String, String> params);


    @POST("pay/raven/pgResponse/razorpay")
    Call<OrderProceedResponse> orderProceed(@QueryMap Map<String, String> params);


    @POST("goodkart/all/categories")
    Call<GetProductCategoriesResponse> getPRoductCategories(@QueryMap Map<String, String> params);

    /**
     * Cart, product package and membership checkouts use three separate paths, each with its own
     * response type.
     */
    @POST("checkout/cart")
    Call<CartCheckoutResponse> cartCheckout(@QueryMap Map<String, String> params);


    @POST("v2/get/health/packages")
    Call<HealthPackagesResponse> getHealthPackages(@QueryMap Map<String, String> params);


    @POST("v2/checkout/productpackage")
    Call<CheckoutProductPackageResponse> checkoutProductPackage(@QueryMap Map<String, String> params);

    @POST("checkout/membership")
    Call<CheckoutMembershipResponse> checkoutMembership(@QueryMap Map<String, String> params);

    @POST("pay/raven/get/payment/modes")
    Call<PaymentModesResponse> getPaymentModes(@QueryMap Map<String, String> params);

    /**
     * Adding a relative is typed (AddRelativeResponse), while removing one through
     * deletesubAccount returns raw text.
     */
    @POST("patient/profile/relative/add")
    Call<AddRelativeResponse> addPatientRelative(@QueryMap Map<String, String> params);

    @POST("patient/profile/relative/remove")
    Call<String> deletesubAccount(@QueryMap Map<String, String> params);

    @POST("get/doctor/profile/available/timeSlots")
    Call<AppointmentSlotsResponse> getAppointmentSlots(@QueryMap Map<String, String> params);


    @POST("v2/get/doctor/cliniclocation")
    Call<DoctorClinicsResponse> getDoctorClinics(@QueryMap Map<String, String> params);

    /**
     * Video feeds, combined health feeds and clinic feeds all parse into DoctorFeedResponse, so
     * one model backs doctor and clinic feed lists.
     */
    @POST("get/user/videos")
    Call<DoctorFeedResponse> getDoctorVideoFeeds(@QueryMap Map<String, String> params);


    @POST("v2/get/user/combined/healthfeed")
    Call<DoctorFeedResponse> getDoctorHealthFeeds(@QueryMap Map<String, String> params);

    /**
     * Clinic, general and top health packages all parse into HealthPackagesResponse.
     */
    @POST("v2/get/clinic/health/packages")
    Call<HealthPackagesResponse> getClinicHealthPackages(@QueryMap Map<String, String> params);

    @POST("v2/get/clinic/health-feed")
    Call<DoctorFeedResponse> getClinicFeed(@QueryMap Map<String, String> params);


    @POST("v2/get/clinic/profile")
    Call<ClinicProfileResponse> getClinicProfile(@QueryMap Map<String, String> params);

    /**
     * Clinic and doctor treatments share DoctorTreatmentResponse; getTreatments, on another path,
     * returns raw text.
     */
    @POST("v2/get/clinic/treatments")
    Call<DoctorTreatmentResponse> getClinicTreatments(@QueryMap Map<String, String> params);


    @POST("book/appointment")
    Call<BookAppointmentResponse> confirmAppointment(@QueryMap Map<String, String> params);

    @POST("v2/coupon/reimbursement")
    Call<RedeemCouponResponse> couponReimbursement(@QueryMap Map<String, String> params);

    @POST("wallet/summary")
    Call<WalletSummaryResponse> getWalletData(@QueryMap Map<String, String> params);


    /**
     * Despite the get prefix, this posts to the add/wallet/amount path, and the reply parses into
     * AddWalletAmountResponse.
     */
    @POST("pay/raven/add/wallet/amount")
    Call<AddWalletAmountResponse> getWalletAmount(@QueryMap Map<String, String> params);

    @POST("pay/raven/conversation/makeFinalPayment")
    Call<FinalPaymentResponse> makeFinalPayment(@QueryMap Map<String, String> params);

    /**
     * Listing, adding and removing doctors in the my-doctors list all parse into
     * AddDoctorCodeResponse, so one type serves all three replies.
     */
    @POST("get/my/doctors")
    Call<AddDoctorCodeResponse> getMyDoctors(@QueryMap Map<String, String> params);

    @POST("my/doctors/add")
    Call<AddDoctorCodeResponse> addDoctorCode(@QueryMap Map<String, String> params);

    @POST("my/doctors/remove")
    Call<AddDoctorCodeResponse> removeMyDoctor(@QueryMap Map<String, String> params);

    @POST("get/membership/consult/doctors")
    Call<GoldMembershipConsultResponse> goldMembershipConsult(@QueryMap Map<String, String> params);

    @POST("feed/topic/pageurl")
    Call<String> getTopicUrl(@QueryMap Map<String, String> params);

    @POST("v2/get/doctor/profile")
    Call<DoctorProfileResponse> getDoctorProfileInfo(@QueryMap Map<String, String> params);

    @POST("v2/get/doctor/treatment")
    Call<DoctorTreatmentResponse> getDoctorTreatments(@QueryMap Map<String, String> params);

    @POST("v2/get/doctor/feedback")
    Call<PatientFeedBacksResponse> getPatientFeedBacks(@QueryMap Map<String, String> params);

    @POST("v2/get/clinic/doctor/details")
    Call<ClinicDoctorListResponse> getClinicDoctors(@QueryMap Map<String, String> params);

    @POST("get/abt/pg/details")
    Call<AboutResponse> getAboutSearchResponse(@QueryMap Map<String, String> params);

    @POST("get/personal/info")
    Call<GetPersonalInfoResponse> getPersonalInformation();

    @POST("v2/pd/page/details")
    Call<GetProductDetailResponse> getProductDetail(@QueryMap Map<String, String> params);


    /**
     * Search suggestions and the result list are two calls with separate types,
     * GetGoodkartSearchResponse and GetGoodkartSearchResultResponse, posting to search and list
     * paths respectively.
     */
    @POST("search/product/packages")
    Call<GetGoodkartSearchResponse> getGoodkartSearch(@QueryMap Map<String, String> params);

    @POST("list/product/packages")
    Call<GetGoodkartSearchResultResponse> getGoodkartSearchResult(@QueryMap Map<String, String> params);

    @POST("get/package/detail")
    Call<PackageDetailResponse> getPackageDetail(@QueryMap Map<String, String> params);

    @POST("my/orders")
    Call<MyOrderResponse> getMyOrders(@QueryMap Map<String, String> params);

    @POST("order/detail")
    Call<OrderDetailResponse> getOrderDetail(@QueryMap Map<String, String> params);

    /**
     * Returns the package list as raw text, while the detail call below parses into
     * MyPackageDetailResponse.
     */
    @POST("get/my/healthpackage")
    Call<String> getMyHealthPackage(@QueryMap Map<String, String> params);


    @POST("get/my/healthpackage/detail")
    Call<MyPackageDetailResponse> getMyHealthPackageDetail(@QueryMap Map<String, String> params);

    @POST("rio/cancel/order")
    Call<OrderCancelResponse> cancelOrder(@QueryMap Map<String, String> params);

    @POST("update/preferred/language")
    Call<ChangeLanguageResponse> changeLanguageResponse(@QueryMap Map<String, String> params);

    @POST("v2/get/membership/subs/info")
    Call<GeMembershipSubsInfoResponse> geMembershipSubsInfo(@QueryMap Map<String, String> params);

    @POST("affiliate/user/consent")
    Call<GetConsentDataResponse> getConsentData(@QueryMap Map<String, String> params);

    /**
     * Config and widgets are fetched by separate calls with separate types.
     */
    @POST("v2/goodkart")
    Call<GetGoodkartConfigResponse> getGoodkartConfig(@QueryMap Map<String, String> params);

    @POST("prd/wdgt/get")
    Call<GetGoodkartWidgetsResponse> getGoodkartWidgets(@QueryMap Map<String, String> params);

    @POST("get/appointment/detail")
    Call<String> getInPersonAppointmentDetail(@QueryMap Map<String, String> params);

    /**
     * Lab packages and lab reports use separate my/ paths and separate types.
     */
    @POST("my/labPackages")
    Call<LabPackageResponse> getMyLabPackages(@QueryMap Map<String, String> params);

    @POST("my/reports")
    Call<LabReportsResponse> getMyLabReports(@QueryMap Map<String, String> params);

    @POST("get/notifications")
    Call<NotificationResponse> getNotifications(@QueryMap Map<String, String> params);

    /**
     * Shares its path with getPromoCodes; this one parses into GetOffersResponse.
     */
    @POST("promocodes/offerpage")
    Call<GetOffersResponse> getOffers(@QueryMap Map<String, String> params);

    /**
     * The onboarding calls post under v2/onboarding/. The two reads parse into typed responses,
     * while sendOnBoardingdata returns raw text.
     */
    @POST("v2/onboarding/info")
    Call<OnboardingInfoResponse> getOnBoardingInfoResponse(@QueryMap Map<String, String> params);

    @POST("v2/onboarding/getMedicalConditions")
    Call<OnboardingMedicalInfoResponse> getOnBoardingMedicalInfoResponse(@QueryMap Map<String, String> params);

    @POST("pay/raven/consult/applyPromoWallet")
    Call<ApplyPromoWalletResponse> getOnlineConsultPromoWallet(@QueryMap Map<String, String> params);

    @POST("affiliate/get/order/code")
    Call<GetOrderCodeResponse> getOrderCode(@QueryMap Map<String, String> params);

    @POST("get/patient/relative/medical/info")
    Call<String> getPatientRelativeMedicalInfo(@QueryMap Map<String, String> params);

    @POST("get/prescriptions")
    Call<PrescriptionResponse> getPrescriptions(@QueryMap Map<String, String> params);

    /**
     * Same request as getOffers but typed as Object, so the caller receives whatever generic
     * structure the converter produces and must cast or inspect it.
     */
    @POST("promocodes/offerpage")
    Call<Object> getPromoCodes(@QueryMap Map<String, String> params);

    @POST("get/my/public/questions")
    Call<PublicQuestionsResponse> getPublicQuestions(@QueryMap Map<String, String> params);

    /**
     * Parses the full view into PublicConversationResponse, while getQuestionFull fetches the same
     * path as raw text.
     */
    @POST("get/question/fullview")
    Call<PublicConversationResponse> getQuestionDetail(@QueryMap Map<String, String> params);

    /**
     * Place details parse into SearchAddressResponse from the address response package.
     */
    @POST("v2/get/place/details")
    Call<SearchAddressResponse> getSearchAddress(@QueryMap Map<String, String> params);

    @POST("v2/get/crane/content")
    Call<SurveyResponse> getSurveyResponse(@QueryMap Map<String, String> params);

    @POST("get/top/packages")
    Call<HealthPackagesResponse> getTopHealthPackages(@QueryMap Map<String, String> params);

    /**
     * Universal search returns UniversalSearchResponse, a type of its own, unlike the feed calls
     * that share HealthFeedResponse.
     */
    @POST("get/universal/health-feed")
    Call<UniversalSearchResponse> getUniversalSearchResponse(@QueryMap Map<String, String> params);

    @POST("healthStory/thank")
    Call<String> hitThankApi(@QueryMap Map<String, String> params);

    @POST("swan/keywords/health-feed")
    Call<HealthFeedResponse> keywordsHealthFeed(@QueryMap Map<String, String> params);

    /**
     * Liking a message and sending doctor feedback both return the reply unparsed.
     */
    @POST("person/like/message")
    Call<String> likeMessage(@QueryMap Map<String, String> params);

    @POST("v2/doctor/feedback")
    Call<String> sendDoctorPositiveFeedback(@QueryMap Map<String, String> params);

    /**
     * The saved onboarding fields travel in the query string, and the reply is returned as a raw
     * String.
     */
    @POST("v2/onboarding/saveInfo")
    Call<String> sendOnBoardingdata(@QueryMap Map<String, String> params);


}

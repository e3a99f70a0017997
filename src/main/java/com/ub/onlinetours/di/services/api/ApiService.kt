/*
 * Builds the HTTP clients the app uses to reach its mobile API and declares that API's endpoints
 * as Retrofit interfaces. The constructor reads the server base URL once from the preference
 * service and builds a Moshi-backed Retrofit for TourApi straight away. It defers a second
 * Retrofit for AdsTrackingApi until its lazy value is first read. Both clients come from
 * createOkHttpClient, whose first interceptor adds a user agent, an Accept type, a device id and,
 * for the API host only, the stored auth token to each outgoing request. Every endpoint except
 * putPresigned takes ts and signature query values that callers must compute and pass in, since
 * nothing here produces them.
 */
package com.ub.onlinetours.di.services.api

import android.content.Context
import android.os.Build
import android.provider.Settings

import com.pluto.plugins.network.interceptors.okhttp.PlutoOkhttpInterceptor
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.prefs.PreferenceService
import com.ub.onlinetours.di.services.api.models.request.SearchFilterRequestModelAdapterFactory
import com.ub.onlinetours.di.services.api.models.request.ActivatePromocodeRequest
import com.ub.onlinetours.di.services.api.models.request.AddReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.request.AuthBody
import com.ub.onlinetours.di.services.api.models.request.ConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.CreateGroupTourRequest
import com.ub.onlinetours.di.services.api.models.request.HotelReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.request.MergeConfirmOTPBody
import com.ub.onlinetours.di.services.api.models.request.MergeOTPBody
import com.ub.onlinetours.di.services.api.models.request.OrderContactRequestModel
import com.ub.onlinetours.di.services.api.models.request.OrderTouristRequestModel
import com.ub.onlinetours.di.services.api.models.request.PaymentRequest
import com.ub.onlinetours.di.services.api.models.request.PaymentWebViewBody
import com.ub.onlinetours.di.services.api.models.request.PinRequestBody
import com.ub.onlinetours.di.services.api.models.request.PromoCodeBody
import com.ub.onlinetours.di.services.api.models.request.RebuildOrderGroupTourRequest
import com.ub.onlinetours.di.services.api.models.request.RequestOTPBody
import com.ub.onlinetours.di.services.api.models.request.ResetPasswordBody
import com.ub.onlinetours.di.services.api.models.request.SearchFiltersBody
import com.ub.onlinetours.di.services.api.models.request.SearchRequestModel
import com.ub.onlinetours.di.services.api.models.request.SelectFlightVariantRequest
import com.ub.onlinetours.di.services.api.models.request.ServiceApplyRequest
import com.ub.onlinetours.di.services.api.models.request.SignUpBody
import com.ub.onlinetours.di.services.api.models.request.StartActualizationRequest
import com.ub.onlinetours.di.services.api.models.request.SubscribeToPriceBody
import com.ub.onlinetours.di.services.api.models.request.ToursByGroupRequestBody
import com.ub.onlinetours.di.services.api.models.request.ToursListRequestBody
import com.ub.onlinetours.di.services.api.models.request.ToursListStartSearchRequest
import com.ub.onlinetours.di.services.api.models.request.ToursSearchFilterBody
import com.ub.onlinetours.di.services.api.models.request.TransactionBodyRequest
import com.ub.onlinetours.di.services.api.models.request.TravellersBody
import com.ub.onlinetours.di.services.api.models.request.UnsubscribeBody
import com.ub.onlinetours.di.services.api.models.request.UpdatePasswordBody
import com.ub.onlinetours.di.services.api.models.request.UpdateSoftPasswordBody
import com.ub.onlinetours.di.services.api.models.response.AddReviewResponse
import com.ub.onlinetours.di.services.api.models.response.ArrivalItem
import com.ub.onlinetours.di.services.api.models.response.AuthResponse
import com.ub.onlinetours.di.services.api.models.response.AutoCompleteCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.TalnoTroDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.TalnoTroModel
import com.ub.onlinetours.di.services.api.models.response.CancelOrderResponse
import com.ub.onlinetours.di.services.api.models.response.CertPinningResponse
import com.ub.onlinetours.di.services.api.models.response.CardPayOrderResponse
import com.ub.onlinetours.di.services.api.models.response.Citizenship
import com.ub.onlinetours.di.services.api.models.response.CreateCustomerResponseModel
import com.ub.onlinetours.di.services.api.models.response.CreateTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.DeletePromoCodeResponse
import com.ub.onlinetours.di.services.api.models.response.DepartureItem
import com.ub.onlinetours.di.services.api.models.response.FaqMainResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsRequest
import com.ub.onlinetours.di.services.api.models.response.FavoritesAddHotelsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesDetailsResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupRemoveResponse
import com.ub.onlinetours.di.services.api.models.response.FavoritesGroupResponse
import com.ub.onlinetours.di.services.api.models.response.FeaturesResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTourInfoResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTourResponse
import com.ub.onlinetours.di.services.api.models.response.GroupTypesResponse
import com.ub.onlinetours.di.services.api.models.response.HotelInfoResponse
import com.ub.onlinetours.di.services.api.models.response.HotelPhotoGalleryResponse
import com.ub.onlinetours.di.services.api.models.response.HotelPremiumData
import com.ub.onlinetours.di.services.api.models.response.MilesWithFeedbackResponse
import com.ub.onlinetours.di.services.api.models.response.Review
import com.ub.onlinetours.di.services.api.models.response.NotificationResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailResponse
import com.ub.onlinetours.di.services.api.models.response.OrderDetailTouristResponseModel
import com.ub.onlinetours.di.services.api.models.response.OrderDetailsExtendedResponse
import com.ub.onlinetours.di.services.api.models.response.OrdersResponse
import com.ub.onlinetours.di.services.api.models.response.PopularDestinationItem
import com.ub.onlinetours.di.services.api.models.response.ProfileSummaryResponse
import com.ub.onlinetours.di.services.api.models.response.PromoCodeOrError
import com.ub.onlinetours.di.services.api.models.response.RemoveUserResponse
import com.ub.onlinetours.di.services.api.models.response.RequestOTPResponse
import com.ub.onlinetours.di.services.api.models.response.ResortResponce
import com.ub.onlinetours.di.services.api.models.response.ReviewsResponse
import com.ub.onlinetours.di.services.api.models.response.RoomDetails
import com.ub.onlinetours.di.services.api.models.response.SavedTouristResponse
import com.ub.onlinetours.di.services.api.models.response.SearchByIdResponseModel
import com.ub.onlinetours.di.services.api.models.response.SearchGraphResponse
import com.ub.onlinetours.di.services.api.models.response.SearchResponseModel
import com.ub.onlinetours.di.services.api.models.response.StartActualizationResponse
import com.ub.onlinetours.di.services.api.models.response.SubscribeToPriceResponse
import com.ub.onlinetours.di.services.api.models.response.ToursListResponse
import com.ub.onlinetours.di.services.api.models.response.ToursListStartSearchResponse
import com.ub.onlinetours.di.services.api.models.response.UserInfoResponse
import com.ub.onlinetours.ui.booking.dialogs.passport.model.TouristPassportFieldsResponse
import com.ub.onlinetours.ui.booking.models.SaveTouristDataWithVerificationBody
import com.ub.onlinetours.ui.booking.models.SaveTouristDataWithVerificationResponse
import com.ub.onlinetours.ui.main.help.models.SettingsData
import com.ub.onlinetours.ui.main.tours.models.BannerData
import com.ub.onlinetours.ui.main.tours.models.BannerInfoElementData
import com.ub.onlinetours.ui.main.tours.models.CollectionResponse
import com.ub.onlinetours.ui.reviews.models.AttachmentsBody
import com.ub.onlinetours.ui.reviews.models.AttachmentsResponse
import com.ub.onlinetours.ui.toursgroup.model.GetTourShareLinkRequest
import com.ub.onlinetours.ui.toursgroup.model.GetTourShareLinkResponse

import java.util.concurrent.TimeUnit

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Owns the Retrofit proxies for the API. The context supplies the app label and the content
 * resolver for the device id. The injected logging interceptor runs after the header interceptor,
 * so it sees the finished headers. The preference service supplies both the base URL and the
 * token, which is read again on every request.
 */
class ApiService(
    private val appContext: Context,
    private val logging: Interceptor,
    private val preferenceService: PreferenceService,
) {
    /**
     * Computed on first use, then reused for every request from both clients built here. The app
     * name is joined with the OS release and the device model into one header value.
     */
    private val userAgent: String by lazy {
        // labelRes is 0 when the manifest gives the label as literal text rather than as a string
        // resource. That is the case the branch below tests for.
        val appLabelResourceId = appContext.applicationInfo.labelRes
        val appName = if (appLabelResourceId == 0) {
            // Zero id: the label text is taken directly from the application info instead of being
            // resolved as a resource.
            appContext.applicationInfo.nonLocalizedLabel.toString()
        } else {
            appContext.getString(appLabelResourceId)
        }
        "$appName/2.46.0; Android: ${Build.VERSION.RELEASE}; Model:${Build.MODEL}; okhttp/4.12.0"
    }

    /**
     * Read once, when the service is constructed. Both Retrofit instances and the token host check
     * use this value. Changing the stage in preferences later therefore has no effect on an
     * existing ApiService; only a new instance picks up the new URL.
     */
    private val serverUrl = preferenceService.getCurrentStage().baseUrl

    /**
     * Volatile, so a thread reading the field sees the proxy assigned in init. The field is public
     * and writable, so outside code can replace it, and a replacement does not go through the
     * client configuration built here.
     */
    @Volatile
    lateinit var v1Api: TourApi

    /**
     * Holds a Kotlin Lazy rather than the API itself. The second Retrofit and its OkHttp client
     * are built only when value is first read. The default synchronized mode of lazy makes that
     * build happen once, even if several threads read it at the same moment.
     */
    @Volatile
    private var adsTrackingApi: Lazy<AdsTrackingApi>

    init {
        // add places the custom factory ahead of Moshi's built-in adapters, while addLast places
        // the reflective Kotlin factory at the very end. SearchFilterRequestModelAdapterFactory
        // therefore gets first claim on the types it handles, and reflection only covers Kotlin
        // classes that nothing else matched.
        val moshi: Moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .add(SearchFilterRequestModelAdapterFactory())
            .build()

        // Converter order matters, because Retrofit uses the first factory that accepts a type.
        // Scalars is registered first, so a String, primitive or boxed primitive body, such as the
        // raw String in refreshToken, is sent as plain text rather than as a quoted JSON string.
        // Every other type falls through to Moshi.
        v1Api = Retrofit.Builder()
            .client(createOkHttpClient("application/json"))
            .baseUrl(serverUrl)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build().create(TourApi::class.java)

        // A separate Moshi without the custom request factory and a Retrofit without the scalars
        // converter, so every body and response on this API goes through Moshi. Its client asks
        // for application/vnd.api+json instead of application/json. None of this runs until the
        // Lazy is first read.
        adsTrackingApi = lazy {
            val moshi: Moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()

            // Same base URL as v1Api, so both APIs reach one host and the interceptor's token host
            // check treats them alike.
            val retrofit = Retrofit
                .Builder()
                .client(createOkHttpClient("application/vnd.api+json"))
                .baseUrl(serverUrl)
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()

            // create returns a dynamic proxy over the interface; each endpoint's annotations are
            // parsed when that method is first called.
            retrofit.create(AdsTrackingApi::class.java)
        }
    }

    /**
     * Builds a new client on each call, so the two clients made in init keep separate connection
     * pools and dispatchers. accepts becomes the Accept header on every request the returned
     * client sends. Interceptors run in the order added: the header interceptor first, then the
     * injected logging interceptor, then the Pluto network interceptor. The two later interceptors
     * therefore see the request with its headers already added. The read timeout is 60 seconds and
     * the write timeout 30; the connect timeout stays at OkHttp's default.
     */
    fun createOkHttpClient(accepts: String): OkHttpClient {
        return OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request()
                // Headers are changed on a builder copy; the copy, not the original request, is
                // what proceeds down the chain.
                val requestBuilder = request.newBuilder()
                requestBuilder.method(request.method, request.body)

                // The token is read on every request, so a login or logout applies to the next
                // call without rebuilding the client. With no token, or for another host, the
                // header is left out.
                preferenceService.getToken()?.takeIf { request.url.host == serverUrl.toHttpUrlOrNull()?.host }?.let {
                    // header replaces any value already set under this name rather than adding a
                    // second one. If serverUrl does not parse as a URL, toHttpUrlOrNull yields
                    // null, the host comparison fails, and no request carries the token.
                    requestBuilder.header("X-Authentication-Token", it)
                }

                // The Android ID is looked up on every request rather than cached. The non-null
                // assertion throws inside the interceptor if the resolver returns null, which
                // fails that call. An empty id only leaves the header out.
                Settings.Secure.getString(appContext.contentResolver, Settings.Secure.ANDROID_ID)!!
                    .takeIf { it.isNotEmpty() }
                    ?.let {
                        requestBuilder.header("X-Device-Id", it)
                    }

                // User-Agent and Accept are set last with header, so they replace any values an
                // endpoint set itself. A Content-Type passed as an endpoint parameter is left
                // alone. The rebuilt request is handed to chain.proceed, and its response is
                // returned unchanged.
                requestBuilder
                    .header("User-Agent", userAgent)
                    .header("Accept", accepts)
                    .build()
                    .run { chain.proceed(this) }
            }
            .addInterceptor(logging)
            .addInterceptor(PlutoOkhttpInterceptor)
            .build()
    }

    /**
     * Endpoints served by the lazily built client, which sends Accept: application/vnd.api+json.
     * The return type Any makes Moshi produce generic maps, lists, strings, numbers and booleans
     * rather than typed models, so callers read fields by key. A non-2xx status throws, because
     * the result is not wrapped in Response.
     */
    interface AdsTrackingApi {

        /**
         * The parameter named accepts is sent as the Content-Type header. Its default lets callers
         * omit it; the Accept header itself comes from the client interceptor.
         */
        @GET("/api/mobile/v1/hotel_beach_types")
        suspend fun getHotelBeachTypes(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Header(
                "Content-Type"
            ) accepts: String = "application/vnd.api+json",
        ): Any

        /**
         * Same call shape as getHotelBeachTypes, against the meal types path.
         */
        @GET("/api/mobile/v1/meal_types")
        suspend fun getMealTypes(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Header(
                "Content-Type"
            ) accepts: String = "application/vnd.api+json",
        ): Any
    }


    /**
     * Main endpoint set, backed by v1Api. Every path starts with a slash, so Retrofit resolves it
     * against the host of the base URL and drops any path segment the base URL carries. Methods
     * that return a plain model throw retrofit2.HttpException on a non-2xx status. Methods that
     * return Response<T> hand back the status and error body instead, so their callers must check
     * isSuccessful.
     */
    interface TourApi {

        /**
         * RequestOTPBody is shared by requestOTP, requestOTPReferral and changeIdentitiesStart,
         * each of which posts it to a different path.
         */
        @POST("/api/mobile/v3/auth/otp")
        suspend fun requestOTP(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: RequestOTPBody,
        ): RequestOTPResponse

        /**
         * Confirming the code yields an AuthResponse, the same type that auth, authPin, the
         * password updates, refreshToken and signUp return.
         */
        @POST("/api/mobile/v3/auth/otp/confirm")
        suspend fun confirmOTP(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ConfirmOTPBody,
        ): AuthResponse

        /**
         * Same body and response types as requestOTP and confirmOTP, sent under the referral path.
         */
        @POST("/api/mobile/v3/auth/otp/referral")
        suspend fun requestOTPReferral(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: RequestOTPBody,
        ): RequestOTPResponse

        @POST("/api/mobile/v3/auth/otp/referral/confirm")
        suspend fun confirmOTPReferral(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ConfirmOTPBody,
        ): AuthResponse

        /**
         * The three identities/change endpoints take RequestOTPBody, ConfirmOTPBody and
         * MergeOTPBody respectively. Unlike confirmOTP, the confirm step here decodes into
         * RequestOTPResponse rather than AuthResponse.
         */
        @POST("/api/mobile/v3/users/identities/change/start")
        suspend fun changeIdentitiesStart(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: RequestOTPBody,
        ): RequestOTPResponse

        @POST("/api/mobile/v3/users/identities/change/confirm")
        suspend fun changeIdentitiesConfirm(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ConfirmOTPBody,
        ): RequestOTPResponse

        /**
         * Wrapped in Response, so a non-2xx status reaches the caller as a value instead of an
         * exception. The caller tells outcomes apart with code() or errorBody().
         */
        @POST("/api/mobile/v3/users/identities/change/merge")
        suspend fun changeIdentitiesMerge(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: MergeOTPBody,
        ): Response<RequestOTPResponse>

        @POST("/api/mobile/v3/users/mergers/{id}/start")
        suspend fun startMerge(
            @Path("id") id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): RequestOTPResponse

        /**
         * Like changeIdentitiesMerge, wrapped in Response, so error statuses are returned rather
         * than thrown.
         */
        @POST("/api/mobile/v3/users/mergers/{id}/confirm")
        suspend fun confirmMerge(
            @Path("id") id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: MergeConfirmOTPBody,
        ): Response<RequestOTPResponse>

        /**
         * Targets the same {id} resource as startMerge and confirmMerge, with a bodyless DELETE.
         */
        @DELETE("/api/mobile/v3/users/mergers/{id}")
        suspend fun removeMerge(
            @Path("id") id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): RequestOTPResponse

        /**
         * The parameter is named servicePhone but carries an AuthBody, which Moshi writes as the
         * JSON request body.
         */
        @POST("/api/mobile/v1/users/authenticate")
        suspend fun auth(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body servicePhone: AuthBody,
        ): AuthResponse

        /**
         * Posts a PinRequestBody to authenticate_soft and decodes the same AuthResponse type as
         * auth.
         */
        @POST("/api/mobile/v1/users/authenticate_soft")
        suspend fun authPin(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body servicePhone: PinRequestBody,
        ): AuthResponse

        @POST("/api/mobile/v1/users/update_password")
        suspend fun updatePassword(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: UpdatePasswordBody,
        ): AuthResponse

        @POST("/api/mobile/v1/users/update_password_soft")
        suspend fun updateSoftPassword(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: UpdateSoftPasswordBody,
        ): AuthResponse

        /**
         * The result is typed Any, so Moshi decodes whatever JSON comes back into generic values,
         * while a non-2xx status still throws.
         */
        @POST("/api/mobile/v1/users/pin")
        suspend fun requestPin(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body token: ResetPasswordBody,
        ): Any

        /**
         * The String body is matched by the scalars converter, so it goes out as text/plain
         * exactly as given, without JSON quoting. The interceptor still attaches the stored token
         * to this call whenever one exists.
         */
        @POST("/api/mobile/v1/users/auth_token")
        suspend fun refreshToken(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: String,
        ): AuthResponse

        /**
         * signUp posts a SignUpBody and yields the same AuthResponse type as the login endpoints.
         */
        @POST("/api/mobile/v1/users/register")
        suspend fun signUp(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body request: SignUpBody,
        ): AuthResponse

        @GET("/api/mobile/v1/destinations")
        suspend fun searchArrival(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "query"
            ) query: String?,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Query(
                "signature"
            ) signature: String,
        ): List<ArrivalItem>

        /**
         * Latitude and longitude are each dropped when null; a call with no location sends only ts
         * and signature. Float values are written with toString, so 55.75f appears as 55.75.
         */
        @GET("/api/mobile/v1/depart_cities")
        suspend fun searchDeparture(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "latitude"
            ) latitude: Float?,
            @Query(
                "longitude"
            ) longitude: Float?,
            @Query(
                "signature"
            ) signature: String,
        ): List<DepartureItem>

        /**
         * The body sits between ts and signature in the declaration, which does not affect the
         * URL: ts still precedes signature there, and the model travels as JSON.
         */
        @POST("/api/mobile/v2/searches")
        suspend fun startSearchWithParameters(
            @Query("ts") ts: String,
            @Body request: SearchRequestModel,
            @Query("signature") signature: String,
        ): SearchResponseModel

        /**
         * Posts a ToursListRequestBody and decodes ToursListResponse.
         */
        @POST("/api/mobile/v2/searches/hotel/grouped_offers/tours_by_days")
        suspend fun loadToursListResultById(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ToursListRequestBody,
        ): ToursListResponse

        /**
         * The Kotlin parameter offset is sent under the query name page. Because per_page, sort_by
         * and order_by are non-null, every call carries complete paging and sorting parameters
         * alongside the JSON SearchFiltersBody.
         */
        @POST("/api/mobile/v2/searches/results")
        suspend fun loadSearchResultById(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Query(
                "page"
            ) offset: Int,
            @Query(
                "per_page"
            ) per_page: Int,
            @Query(
                "sort_by"
            ) sort_by: String,
            @Query(
                "order_by"
            ) order_by: String,
            @Body request: SearchFiltersBody,
        ): SearchByIdResponseModel

        /**
         * Posts a ToursByGroupRequestBody to the offer-group actualization results path and
         * decodes GroupTourResponse.
         */
        @POST("/api/mobile/v2/offer_groups/actualization_results")
        suspend fun loadToursByGroup(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ToursByGroupRequestBody,
        ): GroupTourResponse

        /**
         * Returns Any, whereas startSearchToursListByHotel below decodes into
         * ToursListStartSearchResponse.
         */
        @POST("/api/mobile/v1/hotel_searches")
        suspend fun startSearchToursByHotel(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ToursSearchFilterBody,
        ): Any

        @POST("/api/mobile/v2/searches/hotel")
        suspend fun startSearchToursListByHotel(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: ToursListStartSearchRequest,
        ): ToursListStartSearchResponse

        /**
         * A GET with only ts and signature; it carries the auth token whenever one is stored.
         */
        @GET("/api/mobile/v1/users")
        suspend fun fetchUserInfo(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): UserInfoResponse

        /**
         * CreateTouristResponseModel is the result type shared by actualizeOrder,
         * createGroupTourOrder, rebuildOrderGroupTour, setupNewService, addTouristsToOrderAsync,
         * createOrder, selectFlightVariant and finalizeOrderAsync.
         */
        @GET("/api/mobile/v2/orders/{orderId}")
        suspend fun actualizeOrder(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): CreateTouristResponseModel

        /**
         * Posts the same OrderContactRequestModel as addContactsToOrderAsync, but to the cache
         * path and with an untyped Any result.
         */
        @POST("/api/mobile/v2/orders/{orderId}/customer/cache")
        suspend fun cacheContactsToOrderAsync(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: OrderContactRequestModel,
        ): Any

        /**
         * Same body as cacheContactsToOrderAsync, decoded into CreateCustomerResponseModel.
         */
        @POST("/api/mobile/v2/orders/{orderId}/customer")
        suspend fun addContactsToOrderAsync(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: OrderContactRequestModel,
        ): CreateCustomerResponseModel

        /**
         * signature is declared before ts, so it comes first in the query string. A null advert or
         * subId is left out of the URL.
         */
        @POST("/api/mobile/v2/offer_groups/create")
        suspend fun createGroupTourOrder(
            @Query("signature") signature: String,
            @Query("ts") ts: String,
            @Body body: CreateGroupTourRequest,
            @Query("advert") advert: String?,
            @Query("sub_id") subId: String?,
        ): CreateTouristResponseModel

        /**
         * Sends the image sizes as query parameters alongside the JSON
         * RebuildOrderGroupTourRequest.
         */
        @POST("/api/mobile/v2/offer_groups/rebuild_order")
        suspend fun rebuildOrderGroupTour(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Body body: RebuildOrderGroupTourRequest,
        ): CreateTouristResponseModel

        /**
         * As in createGroupTourOrder, signature precedes ts in the query string.
         */
        @POST("/api/mobile/v2/offer_groups/start_actualization")
        suspend fun startActualizationOfferGroup(
            @Query("signature") signature: String,
            @Query("ts") ts: String,
            @Body body: StartActualizationRequest,
        ): StartActualizationResponse

        /**
         * Takes the same ServiceApplyRequest as setupNewService but returns Any and sends no image
         * sizes.
         */
        @POST("/api/mobile/v2/orders/{order_id}/services")
        suspend fun setupService(
            @Path(
                "order_id"
            ) order_id: String,
            @Query("signature") signature: String,
            @Query(
                "ts"
            ) ts: String,
            @Body body: ServiceApplyRequest,
        ): Any


        /**
         * The select_services variant adds img_width and img_height and decodes a typed
         * CreateTouristResponseModel.
         */
        @POST("/api/mobile/v2/orders/{order_id}/select_services")
        suspend fun setupNewService(
            @Path(
                "order_id"
            ) order_id: String,
            @Query("signature") signature: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Body body: ServiceApplyRequest,
        ): CreateTouristResponseModel

        /**
         * Posts OrderTouristRequestModel to travellers_intermediate; a non-2xx status throws.
         */
        @POST("/api/mobile/v2/orders/{orderId}/travellers_intermediate")
        suspend fun addTouristsToOrderAsync(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: OrderTouristRequestModel,
        ): CreateTouristResponseModel

        /**
         * A v1 path returning a bare list, decoded element by element into
         * OrderDetailTouristResponseModel.
         */
        @GET("/api/mobile/v1/orders/{orderId}/tourists")
        suspend fun fetchTourists(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): List<OrderDetailTouristResponseModel>

        /**
         * hotelId is an Int written in decimal into the path, whereas the review endpoints below
         * take hotelId as a String.
         */
        @GET("/api/mobile/v2/hotels/{hotelId}/extended")
        suspend fun getHotelInfoById(
            @Path("hotelId") hotelId: Int,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
        ): HotelInfoResponse

        /**
         * Reviews are read with a POST that carries HotelReviewBodyRequest as JSON, plus image
         * sizes in the query.
         */
        @POST("/api/mobile/v2/hotels/{hotelId}/reviews")
        suspend fun getHotelReviewsById(
            @Path("hotelId") hotelId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Body body: HotelReviewBodyRequest,
        ): ReviewsResponse

        /**
         * Posts to the singular review path, unlike the plural reviews path used for reading, and
         * decodes AddReviewResponse.
         */
        @POST("/api/mobile/v2/hotels/{hotelId}/review")
        suspend fun sendReviewToHotel(
            @Path("hotelId") hotelId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Body body: AddReviewBodyRequest,
        ): AddReviewResponse

        /**
         * A v3 GET whose result is decoded into AutoCompleteCustomerResponseModel.
         */
        @GET("/api/mobile/v3/users/default_customer_values")
        suspend fun getContactsAsync(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): AutoCompleteCustomerResponseModel


        /**
         * Not wrapped in Response, so a non-2xx status throws and only successful bodies are
         * decoded into PromoCodeOrError.
         */
        @POST("/api/mobile/v2/orders/{orderId}/promocode")
        suspend fun promoCode(

            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Body body: PromoCodeBody,
        ): PromoCodeOrError

        /**
         * Sends the same PromoCodeBody to cancel_promocode and decodes DeletePromoCodeResponse.
         */
        @POST("/api/mobile/v2/orders/{orderId}/cancel_promocode")
        suspend fun deletePromoCode(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
            @Body body: PromoCodeBody,
        ): DeletePromoCodeResponse

        /**
         * A POST with no body, where every input is a query parameter. For example, tourId "t1"
         * with advert and subId null gives tour_id=t1, ts, signature, img_width and img_height,
         * and nothing for advert or sub_id.
         */
        @POST("/api/mobile/v2/orders")
        suspend fun createOrder(
            @Query("tour_id") tourId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
            @Query("advert") advert: String?,
            @Query("sub_id") subId: String?,
        ): CreateTouristResponseModel

        /**
         * Two path segments identify the order and traveller. type is always sent; document_type,
         * citizenship and actor_field are each dropped when null.
         */
        @GET("/api/mobile/v2/orders/{id}/travellers/{travellerId}/passport_fields")
        suspend fun loadTouristsField(
            @Path("id") orderId: String,
            @Path("travellerId") touristId: Int,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query(
                "type"
            ) type: String,
            @Query(
                "document_type"
            ) documentType: String?,
            @Query(
                "citizenship"
            ) citizenship: String?,
            @Query(
                "actor_field"
            ) actorField: String?,
        ): TouristPassportFieldsResponse


        /**
         * Posts PaymentRequest and returns Any. direct_pay takes the same body but decodes
         * CardPayOrderResponse.
         */
        @POST("/api/mobile/v1/orders/{orderId}/pay")
        suspend fun payOrder(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: PaymentRequest,
        ): Any

        @POST("/api/mobile/v1/orders/{orderId}/direct_pay")
        suspend fun directPayOrder(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: PaymentRequest,
        ): CardPayOrderResponse

        /**
         * Posts a TransactionBodyRequest and decodes the same CardPayOrderResponse type as
         * directPayOrder.
         */
        @POST("/api/mobile/v1/orders/{orderId}/finish_3ds")
        suspend fun finishThreeDs(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: TransactionBodyRequest,
        ): CardPayOrderResponse

        /**
         * Returns a bare list decoded into FavoritesGroupResponse items.
         */
        @GET("/api/mobile/v2/users/favorite_hotels/groups")
        suspend fun getFavoritesGroup(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): List<FavoritesGroupResponse>

        /**
         * country_id and region_id select one group; deleteGroupFavorites takes the same pair.
         */
        @GET("/api/mobile/v2/users/favorite_hotels/group")
        suspend fun getFavoritesDetails(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
            @Query("country_id") countryId: Int,
            @Query("region_id") regionId: Int,
        ): List<FavoritesDetailsResponse>

        /**
         * kids_ages[] expands an array into one parameter per element, so [5, 9] sends kids_ages[]
         * twice, with 5 and 9. A null array sends nothing. Dates, durations, the adult count and
         * the city id are passed as strings.
         */
        @GET("/api/mobile/v2/price_graph_ext")
        suspend fun loadToursListPriceGraph(
            @Query("hotel_id") hotelId: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("depart_city_id") departCityId: String,
            @Query("adults") adults: String,
            @Query("kids_ages[]") kids_ages: Array<Int>?,
            @Query("start_from") start_from: String,
            @Query("start_to") start_to: String,
            @Query("duration_from") duration_from: String,
            @Query("duration_to") duration_to: String,
        ): SearchGraphResponse

        /**
         * Posts FavoritesAddHotelsRequest; removeFavoriteById decodes the same response type.
         */
        @POST("/api/mobile/v1/users/favorite_hotels")
        suspend fun addFavoriteById(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: FavoritesAddHotelsRequest,
        ): FavoritesAddHotelsResponse

        /**
         * The Int id is written into the path of a bodyless DELETE.
         */
        @DELETE("/api/mobile/v1/users/favorite_hotels/{id}")
        suspend fun removeFavoriteById(
            @Path("id") id: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): FavoritesAddHotelsResponse

        /**
         * Wrapped in Response, so a failed delete returns its status instead of throwing.
         */
        @DELETE("/api/mobile/v2/users/favorite_hotels/group")
        suspend fun deleteGroupFavorites(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("country_id") countryId: Int,
            @Query("region_id") regionId: Int,
        ): Response<FavoritesGroupRemoveResponse>

        /**
         * A PATCH with a JSON TravellersBody and an untyped Any result.
         */
        @PATCH("/api/mobile/v2/orders/{orderId}/travellers/{id}")
        suspend fun travellers(
            @Path("orderId") orderId: String,
            @Path("id") id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: TravellersBody,
        ): Any

        /**
         * The image sizes are Strings here, while orderDetailAsync takes Ints; both end up as text
         * in the query.
         */
        @GET("/api/mobile/v2/orders/{orderId}/details_extended")
        suspend fun getOrderDetails(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: String,
            @Query("img_height") imgHeight: String,
        ): OrderDetailsExtendedResponse

        /**
         * Same order path prefix as getOrderDetails without details_extended, decoded into
         * OrderDetailResponse.
         */
        @GET("/api/mobile/v2/orders/{orderId}/details")
        suspend fun orderDetailAsync(
            @Path(
                "orderId"
            ) orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): OrderDetailResponse

        /**
         * Posts SelectFlightVariantRequest with image sizes and returns the shared
         * CreateTouristResponseModel.
         */
        @POST("/api/mobile/v2/orders/{orderId}/select_flight")
        suspend fun selectFlightVariant(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Body body: SelectFlightVariantRequest,
        ): CreateTouristResponseModel

        @PUT
        suspend fun putPresigned(
            @Url url: String,
            @Header(
                "Content-Type"
            ) contentType: String,
            @Header(
                "Content-Length"
            ) contentLength: Long,
            @Body body: RequestBody,
        ): Response<Unit>


        /**
         * Wrapped in Response, so a rejected save returns its status and error body instead of
         * throwing.
         */
        @POST("/api/mobile/v2/orders/{id}/travellers/{travellerId}/save_traveller")
        suspend fun saveTouristDataWithVerification(
            @Path(
                "id"
            ) id: String,
            @Path(
                "travellerId"
            ) travellerId: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: SaveTouristDataWithVerificationBody,
        ): Response<SaveTouristDataWithVerificationResponse>

        /**
         * A POST with no body, for which Retrofit sends an empty one; the image sizes go in the
         * query.
         */
        @POST("/api/mobile/v2/orders/{orderId}/finalize")
        suspend fun finalizeOrderAsync(
            @Path(
                "orderId"
            ) orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
        ): CreateTouristResponseModel


        /**
         * A bodyless POST decoded into CancelOrderResponse; a non-2xx status throws.
         */
        @POST("/api/mobile/v2/orders/{orderId}/cancel_order")
        suspend fun cancelOrder(
            @Path("orderId") orderId: String,
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): CancelOrderResponse

        /**
         * A bare list decoded into Citizenship items.
         */
        @GET("/api/mobile/v1/citizenships")
        suspend fun getCitizenships(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): List<Citizenship>

        /**
         * Paging is explicit: page and per_page are both required Ints.
         */
        @GET("/api/mobile/v2/offer_notifications")
        suspend fun getSubscribeToPrice(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
            @Query("page") page: Int,
            @Query("per_page") perPage: Int,
        ): SubscribeToPriceResponse

        /**
         * Subscribe and unsubscribe share the offer_notifications prefix and both decode
         * NotificationResponse.
         */
        @POST("/api/mobile/v2/offer_notifications")
        suspend fun addSubscribeToPrice(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body request: SubscribeToPriceBody,
        ): NotificationResponse

        /**
         * Posts UnsubscribeBody to the unsubscribe subpath.
         */
        @POST("/api/mobile/v2/offer_notifications/unsubscribe")
        suspend fun unsubscribeToPrice(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body request: UnsubscribeBody,
        ): NotificationResponse

        /**
         * getTalnoTro and getTalnoTroDetails read the bonus_miles path and its details subpath.
         */
        @GET("/api/mobile/v2/bonus_miles")
        suspend fun getTalnoTro(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): TalnoTroModel


        /**
         * Same query pair, decoded into TalnoTroDetailsResponse.
         */
        @GET("/api/mobile/v2/bonus_miles/details")
        suspend fun getTalnoTroDetails(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): TalnoTroDetailsResponse

        /**
         * The server's current certificate pins, which SslPinningManager stores beside the bundled ones.
         */
        @GET("/api/mobile/v1/certificate_pins")
        suspend fun getCertificatePins(
            @Query(
                "ts"
            ) ts: String,
            @Query(
                "signature"
            ) signature: String,
        ): CertPinningResponse

        /**
         * Response<Any> returns the status and decodes any body generically rather than into a
         * model.
         */
        @POST("/api/mobile/v1/bonus_miles/activate_promo_code")
        suspend fun activatePromoCode(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body request: ActivatePromocodeRequest,
        ): Response<Any>

        /**
         * Takes image sizes and decodes OrdersResponse.
         */
        @GET("/api/mobile/v2/users/orders")
        suspend fun getOrders(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): OrdersResponse

        /**
         * A GET with only ts and signature, decoded into FaqMainResponse.
         */
        @GET("/api/mobile/v2/faqs")
        suspend fun getFaqs(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): FaqMainResponse

        /**
         * A GET with only ts and signature, decoded into ProfileSummaryResponse.
         */
        @GET("/api/mobile/v2/users/summary")
        suspend fun getProfileSummary(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): ProfileSummaryResponse

        /**
         * A bodyless POST returning Response<Unit>, so the caller learns success only from the
         * status code.
         */
        @POST("/api/mobile/v2/orders/{orderId}/accept_manager_changes")
        suspend fun acceptChanges(
            @Path("orderId") orderId: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): Response<Unit>

        /**
         * limit and ticket_strategy are always sent, and depart_city_id comes right after ts in
         * the query.
         */
        @GET("/api/mobile/v1/popular_suggestions/countries")
        suspend fun getPopularDestinations(
            @Query("ts") ts: String,
            @Query("depart_city_id") city: Int,
            @Query("signature") signature: String,
            @Query("limit") limit: Int,
            @Query("ticket_strategy") ticket_strategy: String,
        ): List<PopularDestinationItem>

        /**
         * country_id sits between ts and signature in the query and is always present.
         */
        @GET("/api/mobile/v1/popular_suggestions/resorts")
        suspend fun getResorts(
            @Query("ts") ts: String,
            @Query("country_id") countryId: Int,
            @Query("signature") signature: String,
        ): ResortResponce

        /**
         * A GET with only ts and signature, decoded into SettingsData.
         */
        @GET("/api/mobile/v1/settings")
        suspend fun loadSettings(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): SettingsData

        /**
         * A DELETE with no body; a non-2xx status throws.
         */
        @DELETE("/api/mobile/v1/users/destroy")
        suspend fun removeUserAccount(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): RemoveUserResponse

        /**
         * The path placeholder orderId is bound to the Kotlin parameter id; age and type are
         * always sent.
         */
        @GET("/api/mobile/v2/orders/{orderId}/travellers")
        suspend fun getSavedTravellers(
            @Path(
                "orderId"
            ) id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("age") age: Int,
            @Query("type") type: String,
        ): SavedTouristResponse

        /**
         * A v3 GET with only ts and signature, decoded into FeaturesResponse.
         */
        @GET("/api/mobile/v3/features")
        suspend fun getFeatures(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): FeaturesResponse

        /**
         * A bare list decoded into BannerData items.
         */
        @GET("/api/mobile/v1/banners")
        suspend fun loadBanners(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): List<BannerData>

        /**
         * The Int banner id fills the path, and the image sizes go in the query.
         */
        @GET("/api/mobile/v1/banners/{id}")
        suspend fun loadBannerData(
            @Path("id") id: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): BannerInfoElementData

        /**
         * The Kotlin parameter id fills the {type} segment, and the result stays an untyped
         * List<Any>.
         */
        @GET("/api/mobile/v1/filters/{type}")
        suspend fun loadFiltersByType(
            @Path("type") id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): List<Any>

        /**
         * Posts PaymentWebViewBody and decodes into FeaturesResponse, the same type getFeatures
         * returns.
         */
        @POST("/api/mobile/v3/webview/create_payment_url")
        suspend fun getPaymentWebView(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body request: PaymentWebViewBody,
        ): FeaturesResponse

        /**
         * Wrapped in Response, so the status is available alongside the decoded share link.
         */
        @POST("/api/mobile/v1/link_stubs/offers")
        suspend fun getTourShareLink(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body request: GetTourShareLinkRequest,
        ): Response<GetTourShareLinkResponse>

        /**
         * A POST without a body, for which Retrofit sends an empty one.
         */
        @POST("/api/mobile/v1/events/mobile_app_feedback")
        suspend fun getMilesWithFeedback(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): MilesWithFeedbackResponse

        /**
         * depart_city_id is declared after signature, so it appears last in the query.
         */
        @GET("/api/mobile/v2/home_recommended_destinations")
        suspend fun loadCollection(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("depart_city_id") city: Int,

            ): CollectionResponse

        /**
         * The Kotlin parameter alerts is sent as alerts_display_location and is always present.
         */
        @GET("/api/mobile/v2/offer_groups/orders/{order_id}/details")
        suspend fun getGroupTourInfo(
            @Path(
                "order_id"
            ) order_id: String,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query(
                "img_width"
            ) imgWidth: Int,
            @Query(
                "img_height"
            ) imgHeight: Int,
            @Query(
                "alerts_display_location"
            ) alerts: String,
        ): GroupTourInfoResponse

        /**
         * A GET with only ts and signature, decoded into GroupTypesResponse.
         */
        @GET("/api/mobile/v2/hotels/reviews/group_types")
        suspend fun getGroupTypes(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): GroupTypesResponse

        /**
         * The Int review id fills the path, and the result is a single Review.
         */
        @GET("/api/mobile/v2/hotels/reviews/{reviewId}")
        suspend fun findFeedbackById(
            @Path("reviewId") reviewId: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
        ): Review

        /**
         * Sends only img_width, with no height parameter.
         */
        @GET("/api/mobile/v1/hotels/{id}/premium_data")
        suspend fun getHotelPremiumData(
            @Path("id") id: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
        ): HotelPremiumData

        /**
         * A bare list decoded into RoomDetails items.
         */
        @GET("/api/mobile/v2/hotels/{hotel_id}/room_types")
        suspend fun loadRoomTypesByHotel(
            @Path("hotel_id") hotelId: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): List<RoomDetails>

        /**
         * Same hotel and image-size parameters as loadRoomTypesByHotel, decoded into
         * HotelPhotoGalleryResponse.
         */
        @GET("/api/mobile/v2/hotels/{hotelId}/photo_gallery")
        suspend fun getHotelPhotoGallery(
            @Path("hotelId") hotelId: Int,
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Query("img_width") imgWidth: Int,
            @Query("img_height") imgHeight: Int,
        ): HotelPhotoGalleryResponse

        /**
         * Posts AttachmentsBody as JSON and decodes AttachmentsResponse.
         */
        @POST("/api/mobile/v2/attachments")
        suspend fun attachments(
            @Query("ts") ts: String,
            @Query("signature") signature: String,
            @Body body: AttachmentsBody,
        ): AttachmentsResponse
    }
}

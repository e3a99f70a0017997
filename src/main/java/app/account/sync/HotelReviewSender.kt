/*
 * Posts a guest's review of one hotel by signing the request with a fresh timestamp and a
 * signature built from the hotel id and that timestamp, then sending the review and comment
 * together in one body.
 */
package app.account.sync

import com.ub.onlinetours.utils.getMD5Signature
import com.ub.onlinetours.utils.getTimeStamp
import com.ub.onlinetours.di.services.api.models.request.AddReviewBodyRequest
import com.ub.onlinetours.di.services.api.models.request.HotelReview

class HotelReviewSender(private val hotelId: Int,
                        private val review: HotelReview,
                        private val comment: String,
                        private val client: TourRepository2) {

    suspend fun send(): Any? {

        val tsapi = getTimeStamp()
        // Unlike the fetch classes, this signature also takes the hotel id as input.
        val hash = getMD5Signature(hotelId, tsapi)

        return client.apiService.tourApi.sendReviewToHotel(
            hotelId = hotelId.toString(),
            tsapi = tsapi,
            hash = hash,
            bodyRequest = AddReviewBodyRequest(
                review = review,
                comment = comment))
    }
}

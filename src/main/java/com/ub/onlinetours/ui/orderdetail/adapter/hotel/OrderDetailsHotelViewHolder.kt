/*
 * Builds a list row for a hotel in an order: item_order_details_hotel is inflated and each
 * required child is wired into an ItemOrderDetailsBinding by hand. The secondary constructor runs
 * the companion inflate before the primary one, so binding.root is the new row. Views are found in
 * three groups: the date block, the room block, then the fields directly under the row. Any
 * missing view aborts construction with a NullPointerException naming it.
 */
package com.ub.onlinetours.ui.orderdetail.adapter.hotel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BlockFlightCityBinding
import com.ub.onlinetours.databinding.BlockOrderDetailsRoomBinding
import com.ub.onlinetours.databinding.ItemOrderDetailsBinding
import com.ub.onlinetours.ui.orders.adapter.alert.OrdersAlertAdapter
import com.ub.onlinetours.views.buttons.OLTButton
import com.ub.onlinetours.views.flight.FlightView
import androidx.viewbinding.ViewBindings

/**
 * Holder with hotel in order
 */
class OrderDetailsHotelViewHolder( val binding: ItemOrderDetailsBinding ) :
    RecyclerView.ViewHolder( binding.root ) {
    /**
     * Created for each holder with argument 1 and an empty lambda, so calls the adapter makes
     * through that lambda do nothing; as a var it can be replaced.
     */
    var imagesAdapter = OrdersAlertAdapter( 1 ) { }

    constructor( parent: ViewGroup ) : this( inflate( parent ) )

    companion object {
        // Returning Nothing lets the call follow ?: so each lookup keeps a non-null type. The
        // message gives the id's resource name, resolved through the view's resources, rather than
        // the raw integer.
        private fun missingView( view: View, id: Int ): Nothing =
            throw NullPointerException( "Missing required view with ID: ".plus( view.resources.getResourceName( id ) ) )

        /**
         * Inflates the hotel item layout and binds its child views, failing on any missing required view
         */
        private fun inflate( parent: ViewGroup ): ItemOrderDetailsBinding {
            // attachToRoot is false because RecyclerView adds the row itself; the parent only
            // supplies the context and layout params.
            val view = LayoutInflater.from( parent.context )
                .inflate( R.layout.item_order_details_hotel, parent, false )

            // Children of each block are searched inside that block, not the row, so their ids
            // need not be unique across the whole row.
            val blockFlightDate = ViewBindings.findChildViewById<View>( view, R.id.block_flight_date )
                ?: missingView( view, R.id.block_flight_date )
            val arrivalDate = ViewBindings.findChildViewById<TextView>( blockFlightDate, R.id.arrival_date )
                ?: missingView( blockFlightDate, R.id.arrival_date )
            val checkInDate = ViewBindings.findChildViewById<TextView>( blockFlightDate, R.id.check_in_date )
                ?: missingView( blockFlightDate, R.id.check_in_date )
            val departureDate = ViewBindings.findChildViewById<TextView>( blockFlightDate, R.id.departure_date )
                ?: missingView( blockFlightDate, R.id.departure_date )
            val evictionDate = ViewBindings.findChildViewById<TextView>( blockFlightDate, R.id.eviction_date )
                ?: missingView( blockFlightDate, R.id.eviction_date )
            // The cast throws ClassCastException unless the block is a ConstraintLayout. The views
            // go in the binding's parameter order, followed by the value 2.
            val blockFlightCity = BlockFlightCityBinding( blockFlightDate as ConstraintLayout, arrivalDate,
                checkInDate, departureDate, evictionDate, 2 )

            val blockRoom = ViewBindings.findChildViewById<View>( view, R.id.block_room )
                ?: missingView( view, R.id.block_room )
            val description = ViewBindings.findChildViewById<TextView>( blockRoom, R.id.description )
                ?: missingView( blockRoom, R.id.description )
            val hotelName = ViewBindings.findChildViewById<TextView>( blockRoom, R.id.hotel_name )
                ?: missingView( blockRoom, R.id.hotel_name )
            val recycler = ViewBindings.findChildViewById<RecyclerView>( blockRoom, R.id.recycler )
                ?: missingView( blockRoom, R.id.recycler )
            // The same cast rule applies as for the date block; the trailing value here is 0.
            val blockOrderDetailsRoom = BlockOrderDetailsRoomBinding( blockRoom as ConstraintLayout, description,
                hotelName, recycler, 0 )

            val checkInAndOut = ViewBindings.findChildViewById<TextView>( view, R.id.check_in_and_out )
                ?: missingView( view, R.id.check_in_and_out )
            val dates = ViewBindings.findChildViewById<TextView>( view, R.id.dates )
                ?: missingView( view, R.id.dates )
            val deposit = ViewBindings.findChildViewById<TextView>( view, R.id.deposit )
                ?: missingView( view, R.id.deposit )
            val detailsHotelButton = ViewBindings.findChildViewById<OLTButton>( view, R.id.details_hotel_button )
                ?: missingView( view, R.id.details_hotel_button )
            val flight = ViewBindings.findChildViewById<FlightView>( view, R.id.flight )
                ?: missingView( view, R.id.flight )
            val mealTypeName = ViewBindings.findChildViewById<TextView>( view, R.id.meal_type_name )
                ?: missingView( view, R.id.meal_type_name )
            val operatorIcon = ViewBindings.findChildViewById<ImageView>( view, R.id.operator_icon )
                ?: missingView( view, R.id.operator_icon )
            val operatorName = ViewBindings.findChildViewById<TextView>( view, R.id.operator_name )
                ?: missingView( view, R.id.operator_name )
            val tourists = ViewBindings.findChildViewById<TextView>( view, R.id.tourists )
                ?: missingView( view, R.id.tourists )

            // The row root must be a ConstraintLayout. The two block bindings come first, then the
            // nine row-level views in alphabetical order, matching the binding's parameters.
            return ItemOrderDetailsBinding( view as ConstraintLayout, blockFlightCity, blockOrderDetailsRoom,
                checkInAndOut, dates, deposit, detailsHotelButton, flight, mealTypeName, operatorIcon,
                operatorName, tourists )
        }
    }
}

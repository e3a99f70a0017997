/*
 * Bundles thirteen numbered callbacks and a default branch into one two-argument function object.
 * classId is fixed at construction and picks the branch. Inside that branch, target is cast to the
 * dialog, fragment, presenter, adapter, update manager or callback it needs, and p1 and p2 are
 * cast to that branch's arguments. Most branches act on their target and return Unit, while branch
 * 4 and the default build and return a new tourist data item. A classId paired with a target of
 * another type fails with a ClassCastException at the first cast.
 */
package com.ub.onlinetours.ui.toursgroup

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.result.IntentSenderRequest
import app.prefs.PreferenceService
import app.update.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.zzg
import com.google.android.play.core.appupdate.zzx
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.booking.dialogs.sheetselector.SheetSelectorDialogAdapter
import com.ub.onlinetours.ui.booking.models.BookingViewModel
import com.ub.onlinetours.ui.booking.presenters.BookingPresenter
import com.ub.onlinetours.ui.main.MainActivity
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroDetailsBottomSheet
import com.ub.onlinetours.ui.main.help.models.SettingsElementData
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileAuthFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileHolderFragment
import com.ub.onlinetours.ui.main.profile.fragments.ProfileInfoFragment
import com.ub.onlinetours.ui.main.tours.fragments.TourDataFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.reviews.dialogs.AddReviewBottomDialog
import com.ub.onlinetours.ui.searchparams.dialogs.ToursSearchBottomDialog
import com.ub.onlinetours.ui.subscribe.toprice.dialog.SubscribeToPriceDialog
import com.ub.onlinetours.ui.touristsdata.TouristsDataPresenter
import com.ub.onlinetours.ui.touristsdata.model.TouristsDataViewModel
import com.ub.onlinetours.ui.update.AppUpdateUiHandler
import com.ub.onlinetours.ui.update.UpdateAppActivity
import com.ub.onlinetours.utils.Utils
import com.ub.onlinetours.utils.showSnackBarSuccess

/**
 * target is typed Any because each branch expects a different class; the pair set at construction
 * never changes.
 */
class ToursGroupFragmentLambda7(val classId: Int, val target: Any) : Function2<Any?, Any?, Any?> {
   override operator fun invoke(p1: Any?, p2: Any?): Any? {
      // Any classId outside 0..12, negative ones included, falls to the default branch, which
      // needs a TouristsDataPresenter.
      return when (this.classId) {
         12 -> {
            (this.target as SubscribeToPriceDialog).setSearchParameters()
            Unit
         }
         // Reloads the search dialog with the criteria just applied on the main activity, looking
         // the dialog up by its fragment tag instead of using target.
         11 -> {
            val searchDialog = this.target as ToursSearchBottomDialog
            val data = searchDialog.requireActivity() as MainActivity
            val arg = data.getNewAppliedCriteria(true, false)
            // The dialog must be found under the tag and be added; a null or empty criteria list
            // leaves it untouched.
            if (arg != null && !arg.isEmpty() && (
                  searchDialog.getParentFragmentManager()
                        .findFragmentByTag("ToursSearchBottomDialog") != null
                        && searchDialog.getParentFragmentManager()
                     .findFragmentByTag("ToursSearchBottomDialog")!!
                     .isAdded()
                  )
            ) {
               val dialog = searchDialog.getParentFragmentManager().findFragmentByTag("ToursSearchBottomDialog") as ToursSearchBottomDialog
               val args = Bundle()
               // The criteria list is read by position, so it must hold at least four entries:
               // destination at 0, date at 1, tourists at 3 and night count at 2, the last two
               // read out of index order.
               args.putString("ToursDestination", arg[0].getValue())
               args.putString("ToursDate", arg[1].getValue())
               args.putString("ToursTourists", arg[3].getValue())
               args.putString("TourNightCount", arg[2].getValue())
               dialog.arguments = args
               (searchDialog.getParentFragmentManager()
                  .findFragmentByTag("ToursSearchBottomDialog") as ToursSearchBottomDialog).updateData()
            }
            Unit
         }
         // p2 is a Bundle with the chosen group; p1 is ignored. A missing GROUP_ID reads as 0
         // through getInt, and a missing name is passed on as an empty string.
         10 -> {
            val bundle = p2 as Bundle
            val groupId = bundle.getInt("GROUP_ID")
            val groupName = bundle.getString("GROUP_NAME")
            if (groupName == null) {
               (this.target as AddReviewBottomDialog).presenter.setTourist(groupId, "")
            } else {
               (this.target as AddReviewBottomDialog).presenter.setTourist(groupId, groupName)
            }

            (this.target as AddReviewBottomDialog).binding.touristInput.resetError()
            Unit
         }
         // Dials the phone stored in the cached contacts; a null list, no phone entry, a null
         // value or an empty string all end without a call.
         9 -> {
            val sheet = this.target as DocumentsBottomSheet
            val contacts = sheet.preferenceService.contacts
            var phone = ""
            if (contacts != null) {
               // Every element is cast to SettingsElementData, so the list must hold only that
               // type; if phone appears twice, the first match wins.
               val data = contacts.firstOrNull { (it as SettingsElementData).key == "phone" } as SettingsElementData?
               if (data != null) {
                  val value = data.value
                  if (value != null) {
                     phone = value
                  }
               }
            }

            if (phone.length > 0) {
               Utils.makeCall(sheet.requireContext(), phone)
            }
            Unit
         }
         // Re-initialises the tour data view with true only when the ticket type equals include
         // exactly, then refreshes values through the presenter.
         8 -> {
            (this.target as TourDataFragment).presenter.viewState.initialize(
               (this.target as TourDataFragment).presenter.appFeature.state.ticketType == "include"
            )
            (this.target as TourDataFragment).presenter.updateValues()
            Unit
         }
         // Signs the user out by zeroing the cached favourites count and the activity's counter,
         // removing the stored token and then showing the auth screen.
         7 -> {
            val profileFragment = this.target as ProfileInfoFragment
            profileFragment.presenter.summaryCacheService.cacheFavorites = 0
            val mainActivity = profileFragment.requireActivity() as MainActivity
            mainActivity.updateFavoriteCounter(0)
            val editor = profileFragment.presenter.preferenceService.prefs.edit()
            editor.remove("PREF_TOKEN")
            editor.apply()
            val fragment = ProfileAuthFragment()
            val hostActivity = profileFragment.requireActivity() as MainActivity
            // The auth fragment replaces whatever is in fl_fragment_container under the tag
            // ProfileAuthFragment and goes on the back stack, so Back returns to the previous
            // entry.
            hostActivity.getSupportFragmentManager().beginTransaction()
               .replace(R.id.fl_fragment_container, fragment, "ProfileAuthFragment")
               .addToBackStack(null as String?)
               .commit()
            Unit
         }
         6 -> {
            val presenter = (this.target as SettingsBottomSheetFragment).presenter
            // onProfileRemoved reaches the view only through the callback given to removeProfile,
            // so it runs only if removeProfile invokes it.
            presenter.removeProfile { presenter.viewState.onProfileRemoved() }
            Unit
         }
         5 -> {
            // Switches to the profile tab, shows a success snackbar on the fragment container and
            // closes this sheet.
            val sheet = this.target as TalnoTroDetailsBottomSheet
            val mainActivity = sheet.requireActivity() as? MainActivity

            // The safe cast lets a host other than MainActivity skip the tab switch; the snackbar
            // and dismiss still run.
            if (mainActivity != null) {
               mainActivity.replaceFragment(
                  R.id.menu_profile,
                  ProfileHolderFragment(),
                  "ProfileHolderFragment"
               )
            }

            showSnackBarSuccess(
               sheet.requireActivity().findViewById<View>(R.id.fl_fragment_container),
               sheet.requireActivity()
            )
            sheet.dismiss()
            Unit
         }
         // p1 is the tourist index and p2 tells whether the tourist is a child; the result has
         // blank text fields and the document type the presenter picks for that kind of tourist.
         4 -> {
            val index = p1 as Int
            val isChild = p2 as Boolean
            val documentType = (this.target as BookingPresenter).getDocumentType(isChild)
            // A child takes the age stored at the same index in the tourists state, so the index
            // must lie within that list, and a null age becomes 0; adults always get 0. With child
            // ages [5, null] and index 1, the age is 0.
            val age = if (isChild) (this.target as BookingPresenter).appFeature.state.tourists
               .children[index].age ?: 0
            else
               0
            BookingViewModel.TouristDataItem(
               index, isChild, "", "", "", "", "",
               "", null, 0, age, documentType
            )
         }
         // p1 is the chosen value and p2 its title; if either is null, nothing changes and no
         // listener is called.
         3 -> {
            val value = p1 as String?
            val title = p2 as String?
            if (value != null && title != null) {
               (this.target as SheetSelectorDialogAdapter).currentValue = value
               val listener = (this.target as SheetSelectorDialogAdapter).sheetSelectorDialogListener
               // currentValue is stored even when no listener is attached.
               if (listener != null) {
                  listener.onCheckedChange(value, title)
               }
            }
            Unit
         }
         // Tells the Boolean callback held in target whether zzc equals 2 or 3; a null info
         // reports false, and p1 is unused.
         2 -> {
            val info = p2 as AppUpdateInfo?
            @Suppress("UNCHECKED_CAST")
            val callback = this.target as Function1<Boolean, Any?>
            if (info != null) {
               val availability = info.zzc
               callback.invoke(availability == 2 || availability == 3)
            } else {
               callback.invoke(false)
            }
            Unit
         }
         // Runs only when both the manager argument and the info are present; otherwise nothing is
         // stored or launched.
         1 -> {
            val manager = p1 as zzg?
            val info = p2 as AppUpdateInfo?
            if (info != null && manager != null) {
               val result = this.target as AppUpdateManager
               val prefService = PreferenceService(result.context)
               val editor = prefService.prefs.edit()
               val availability = info.zzc
               // UPDATE_AVAILABLE is saved as true for zzc 2 or 3 and false for any other value,
               // before any launch attempt.
               editor.putBoolean("UPDATE_AVAILABLE", availability == 2 || availability == 3).apply()
               // Because of this flag, the launch below is reached only for zzc 2. A value of 3
               // passes the outer check, but the flag makes it false, so zzc 3 stores true and
               // launches nothing.
               val isFlexibleUpdateAllowed = availability != 3
               if (availability == 2 || availability == 3) {
                  if (info.zzk != null && isFlexibleUpdateAllowed) {
                     val handler = result.handler
                     // A null handler skips the launch; when set, it must be an UpdateAppActivity.
                     if (handler != null) {
                        val activity = handler as UpdateAppActivity
                        // The update flow is only started from a live activity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                           val appUpdateManager = activity.appUpdateManager
                           val options = zzx(1, false)
                           val starter = activity.activityResultLauncher
                           // zzp is checked and then set before launch, so one AppUpdateInfo
                           // object starts the flow at most once here. A null launcher or a null
                           // intent from zza leaves zzp unset.
                           if (starter != null && info.zza(options) != null && !info.zzp) {
                              info.zzp = true
                              val pendingIntent = info.zza(options)
                              val request = IntentSenderRequest.Builder(pendingIntent!!.intentSender).build()
                              starter.launch(request)
                           }
                        }
                     }
                  }
               }
            }
            Unit
         }
         // Recomputes the filter flag and snapshot from the filter service and writes them into
         // the presenter's result state, keeping the list and filters it already held.
         0 -> {
            val presenter = (this.target as ToursGroupFragment).presenter
            val resultState = presenter.resultState
            val groupTourList = presenter.resultState.groupTourList
            // The flag is true as soon as the filter map has any entry; toMap stores a copy, so
            // later changes to the service's map do not alter the saved state.
            val isFilterApplied = !presenter.toursGroupFilterService.currentFilters.value.isEmpty()
            val currentFilters = presenter.toursGroupFilterService.currentFilters.value.toMap()
            val groupTourFilters = presenter.resultState.groupTourFilters
            // resultState was read before this call, so the copy below starts from the state as it
            // was before filterSetState ran.
            presenter.filterSetState(groupTourFilters)
            presenter.resultState = resultState.copy(
               groupTourList = groupTourList,
               groupTourFilters = groupTourFilters,
               isFilterApplied = isFilterApplied,
               currentFilters = currentFilters
            )
            Unit
         }
         else -> {
            // Takes the same index and child inputs as branch 4, but the mapper picks the document
            // type from the accepted child documents and the Russian passport flag, and no age is
            // set.
            val index = p1 as Int
            val isChild = p2 as Boolean
            val presenter = this.target as TouristsDataPresenter
            val documentType = presenter.documentTypeMapper
                  .getDocumentTypeForTourist(
                     presenter.childAcceptableDocuments,
                     presenter.isRussianPassport,
                     isChild
                  )
            TouristsDataViewModel.TouristData(
               index, isChild, "", "", "", "", "",
               "", null, documentType
            )
         }
      }
   }
}

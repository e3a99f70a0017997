/*
 * Packs many deferred jobs into one callable. The integer kind picks the job, and arg is the
 * object it acts on, cast to whatever type that job needs. Calling invoke walks a chain of kind
 * comparisons and returns that job's result. The result may be an adapter, a presenter, a pixel
 * measure, the argument itself or Unit. Jobs include view invalidation, presenter factories for
 * many screens and sheets, banner and flight-detail adapters, and a rounded bitmap for hotel map
 * clusters. Kind and arg are fixed per instance, so the caller must pair them correctly when
 * constructing it.
 */
package app.ui.dispatch

import I2.b_2
import Ub.f_2
import Wb.O_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.view.View
import android.view.ViewConfiguration
import app.dialogs.FlightDetailsBottomSheet
import app.dialogs.PresenterCallbackRef
import app.filters.FilterItemViewHolder
import app.flightdetails.adapter.FlightDetailsAdapter
import app.orderdetail.documents.DocumentsAdapter
import app.ui.banner.BannerAdapter
import app.ui.banner.BannerBottomSheet
import app.ui.banner.ClickHandlerAdapter
import app.ui.listeners.PassportFieldViewHolder
import app.ui.screen.Screen
import app.ui.screen.ScreenController
import com.ub.onlinetours.ui.auth.fragments.AddChangePhoneOrEmailFragment
import com.ub.onlinetours.ui.auth.fragments.AuthAlreadyRegisteredFragment
import com.ub.onlinetours.ui.auth.fragments.ConfirmCodeFragment
import com.ub.onlinetours.ui.auth.fragments.EnterCodeFragment
import com.ub.onlinetours.ui.auth.fragments.MergeRequiredFragment
import com.ub.onlinetours.ui.auth.fragments.SignInFragment
import com.ub.onlinetours.ui.auth.fragments.VerifyCodeFragment
import com.ub.onlinetours.ui.booking.dialogs.promocode.PromoCodeBottomSheet
import com.ub.onlinetours.ui.booking.dialogs.searchselector.SearchSelectorDialog
import com.ub.onlinetours.ui.hoteloverview.dialog.RichContentBottomDialog
import com.ub.onlinetours.ui.hotelmap.HotelClusterRenderer
import com.ub.onlinetours.ui.hotelmap.view.NestedScrollableHost
import com.ub.onlinetours.ui.main.talnotro.bonusmilesdetails.TalnoTroBottomSheet
import com.ub.onlinetours.ui.main.help.fragments.FaqsWebViewFragment
import com.ub.onlinetours.ui.main.profile.dialogs.settings.SettingsBottomSheetFragment
import com.ub.onlinetours.ui.orderdetail.dialogs.DocumentsBottomSheet
import com.ub.onlinetours.ui.payment.PaymentActivity
import com.ub.onlinetours.views.calendar.DayOfWeekView
import com.ub.onlinetours.views.calendar.MonthView
import com.ub.onlinetours.views.calendar.PeriodView
import com.ub.onlinetours.views.cancellation.presenter.CancellationBookingPresenter

// Deferred action whose work is selected by kind and applied to the wrapped object.
class DispatchingAction(@JvmField val kind: Int, @JvmField val arg: Any?) : () -> Any? {
   /**
    * Returns the selected job's value as Any?, so callers cast it themselves. Every branch casts
    * arg unchecked. A kind paired with an arg of another type therefore fails with
    * ClassCastException when invoke runs, not at construction. Kinds 1 and 8 return Unit
    * explicitly, and kind 0 returns the Unit from invalidate.
    */
   override fun invoke(): Any? {
      // Kind 0 asks the wrapped View to redraw.
      return if (this.kind == 0) {
         (this.arg as View).invalidate()
      } else if (this.kind != 1) {
         if (this.kind != 2) {
            if (this.kind != 3) {
               if (this.kind != 4) {
                  // Kinds 5, 6 and 7 return the display density of the context of the day-of-week,
                  // month or period view, as a Float scale factor.
                  if (this.kind != 5) {
                     if (this.kind != 6) {
                        if (this.kind != 7) {
                           if (this.kind != 8) {
                              if (this.kind != 9) {
                                 if (this.kind != 10) {
                                    if (this.kind != 11) {
                                       if (this.kind != 12) {
                                          if (this.kind != 13) {
                                             if (this.kind != 14) {
                                                if (this.kind != 15) {
                                                   if (this.kind != 16) {
                                                      if (this.kind != 17) {
                                                         if (this.kind != 18) {
                                                            if (this.kind != 19) {
                                                               if (this.kind != 20) {
                                                                  if (this.kind != 21) {
                                                                     if (this.kind != 22) {
                                                                        if (this.kind != 23) {
                                                                           if (this.kind != 24) {
                                                                              if (this.kind != 25) {
                                                                                 if (this.kind != 26) {
                                                                                    if (this.kind != 27) {
                                                                                       if (this.kind != 28) {
                                                                                          // Fallback for every kind not matched above, meaning
                                                                                          // any value above 28 or below 0. It builds the
                                                                                          // PaymentActivity presenter, so an unknown kind with
                                                                                          // any arg other than a PaymentActivity throws
                                                                                          // ClassCastException.
                                                                                          PaymentActivity.buildPresenter(this.arg as PaymentActivity)
                                                                                       } else {
                                                                                          // Kind 28 builds the documents adapter, with a
                                                                                          // ClickHandlerAdapter of selector 21 bound to the
                                                                                          // same sheet.
                                                                                          DocumentsAdapter(ClickHandlerAdapter(21, this.arg as DocumentsBottomSheet))
                                                                                       }
                                                                                    } else {
                                                                                       // Kinds 24 to 27, like kinds 13 to 22 further down,
                                                                                       // pass arg to a static factory or action on its own
                                                                                       // class and return whatever it gives. Kind 27
                                                                                       // creates the settings sheet presenter.
                                                                                       SettingsBottomSheetFragment.createPresenter(this.arg as SettingsBottomSheetFragment)
                                                                                    }
                                                                                 } else {
                                                                                    FaqsWebViewFragment.showTelegramNotInstalled(this.arg as FaqsWebViewFragment)
                                                                                 }
                                                                              } else {
                                                                                 TalnoTroBottomSheet.providePresenter(this.arg as TalnoTroBottomSheet)
                                                                              }
                                                                           } else {
                                                                              RichContentBottomDialog.createBlockAdapter(this.arg as RichContentBottomDialog)
                                                                           }
                                                                        } else {
                                                                           // Kind 23 paints a 1 by 1 pixel ARGB_8888 bitmap
                                                                           // filled with the map background color. It hands the
                                                                           // bitmap to b_2.p and returns that call's result.
                                                                           val renderer: HotelClusterRenderer = this.arg as HotelClusterRenderer
                                                                           val context: Context = renderer.safeContext
                                                                           // Corner radius is 20 dp in pixels: 40 px at density
                                                                           // 2.0, 60 px at density 3.0.
                                                                           val radius: Float = context.resources.displayMetrics.density * 20.0F
                                                                           val bitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
                                                                           val canvas: Canvas = Canvas(bitmap)
                                                                           // Flag value 1 is Paint.ANTI_ALIAS_FLAG, so the
                                                                           // rounded edge is smoothed.
                                                                           val paint: Paint = Paint(1)
                                                                           // Color is read from the renderer's map helper each
                                                                           // time this runs; it is not cached here.
                                                                           paint.color = renderer.mapHelper.getColorBackground()
                                                                           paint.style = Paint.Style.FILL
                                                                           canvas.drawRoundRect(RectF(0.0F, 0.0F, 1.0F, 1.0F), radius, radius, paint)
                                                                           b_2.p(bitmap)
                                                                        }
                                                                     } else {
                                                                        SearchSelectorDialog.providePresenter(this.arg as SearchSelectorDialog)
                                                                     }
                                                                  } else {
                                                                     PromoCodeBottomSheet.providePresenter(this.arg as PromoCodeBottomSheet)
                                                                  }
                                                               } else {
                                                                  AddChangePhoneOrEmailFragment.providePresenter(this.arg as AddChangePhoneOrEmailFragment)
                                                               }
                                                            } else {
                                                               SignInFragment.providePresenter(this.arg as SignInFragment)
                                                            }
                                                         } else {
                                                            MergeRequiredFragment.providePresenter(this.arg as MergeRequiredFragment)
                                                         }
                                                      } else {
                                                         VerifyCodeFragment.providePresenter(this.arg as VerifyCodeFragment)
                                                      }
                                                   } else {
                                                      ConfirmCodeFragment.providePresenter(this.arg as ConfirmCodeFragment)
                                                   }
                                                } else {
                                                   EnterCodeFragment.providePresenter(this.arg as EnterCodeFragment)
                                                }
                                             } else {
                                                AuthAlreadyRegisteredFragment.providePresenter(this.arg as AuthAlreadyRegisteredFragment)
                                             }
                                          } else {
                                             NestedScrollableHost.computeDragThreshold(this.arg as NestedScrollableHost)
                                          }
                                       } else {
                                          // Kind 12 returns the platform touch slop for arg's
                                          // context, an Int in pixels already scaled for screen
                                          // density.
                                          ViewConfiguration.get(this.arg as Context).scaledTouchSlop
                                       }
                                    } else {
                                       // Kind 11 builds the flight details adapter with four
                                       // callbacks, all bound to the same bottom sheet. The
                                       // callbacks differ only by their leading int: 0 and 1 on
                                       // PresenterCallbackRef, 1 and 2 on ClickHandlerAdapter.
                                       FlightDetailsAdapter(PresenterCallbackRef(0, this.arg as FlightDetailsBottomSheet), ClickHandlerAdapter(1, this.arg as FlightDetailsBottomSheet), ClickHandlerAdapter(2, this.arg as FlightDetailsBottomSheet), PresenterCallbackRef(1, this.arg as FlightDetailsBottomSheet))
                                    }
                                 } else {
                                    // Kind 10 passes the same object twice: once itself and once
                                    // through its k value.
                                    O_2.d(this.arg as f_2, (this.arg as f_2).k)
                                 }
                              } else {
                                 CancellationBookingPresenter.showNetworkErrorDialogAction(this.arg as CancellationBookingPresenter)
                              }
                           } else {
                              // Kind 8 makes the call on s only when s is non-null, and returns
                              // Unit either way.
                              val holder: FilterItemViewHolder = this.arg as FilterItemViewHolder
                              holder.s?.e(holder.c())
                              Unit
                           }
                        } else {
                           (this.arg as PeriodView).context.resources.displayMetrics.density
                        }
                     } else {
                        (this.arg as MonthView).context.resources.displayMetrics.density
                     }
                  } else {
                     (this.arg as DayOfWeekView).context.resources.displayMetrics.density
                  }
               } else {
                  // Kind 4 builds the banner adapter from the sheet's blocks, with a
                  // ClickHandlerAdapter of selector 0 bound to the sheet. requireContext throws
                  // IllegalStateException if the sheet is not attached to a context when this
                  // runs.
                  val sheet: BannerBottomSheet = this.arg as BannerBottomSheet
                  val context: Context = sheet.requireContext()
                  val blocks = sheet.bannerInfo.blocks
                  BannerAdapter(context, blocks, ClickHandlerAdapter(0, sheet))
               }
            } else {
               // Kind 3 returns arg unchanged, acting as a plain supplier of the wrapped value.
               this.arg
            }
         } else {
            // Kind 2 makes a fresh ScreenController on every invoke and binds it to the given
            // screen.
            val controller = ScreenController()
            controller.screen = this.arg as Screen
            controller
         }
      } else {
         // Kind 1 forwards a passport field click only when the holder has a bound field with a
         // non-null tag. If onFieldClick is unset nothing happens, and Unit is returned in every
         // case.
         val holder: PassportFieldViewHolder = this.arg as PassportFieldViewHolder
         val field = holder.field
         if (field != null) {
            val tag = field.tag
            if (tag != null) {
               holder.onFieldClick?.invoke(tag, holder.c())
            }
         }
         Unit
      }
   }
}

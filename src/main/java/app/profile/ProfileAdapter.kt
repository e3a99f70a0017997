/*
 * Binds a list of ProfileItem objects, using each item's itemId.id as the view type and creating
 * one of three view holders for it. A user item fills in a bonus count, a phone field and an email
 * field. Each info row gets its background and margins from its place in the list. The bottom
 * block shows a logout button and a version line that can carry a clickable update link. The
 * callbacks passed to the constructor are kept as fields and are wrapped in new click listeners on
 * every bind.
 */
package app.profile

import ui.common.adapter.BaseItemAdapter
import actions.ContactActionCallback
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.PresenterCallbackRef
import app.ui.banner.ClickHandlerAdapter
import com.ub.onlinetours.ui.main.profile.models.ProfileItemId
import com.ub.onlinetours.ui.hoteloverview.dialog.ReceiverFunctionAdapter
import dimens.dpToPx
import formatting.NumberFormats
import viewext.setMargins
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import java.text.DecimalFormat

class ProfileAdapter(
    onActionContact: ReceiverFunctionAdapter,
    onActionEmail: ReceiverFunctionAdapter,
    onActionTalnoTro: PresenterCallbackRef,
    onActionInfo: ClickHandlerAdapter,
    onActionLogout: PresenterCallbackRef,
    onActionUpdate: PresenterCallbackRef,
) : BaseItemAdapter() {

    /**
     * These fields widen the constructor callbacks to general function types; the bind code casts
     * them back to PresenterCallbackRef or ClickHandlerAdapter, which the constructor signature
     * guarantees.
     */
    val onActionContactClick: ContactActionCallback = onActionContact
    val onActionEmailClick: ContactActionCallback = onActionEmail
    val onActionTalnoTro: Function0<*> = onActionTalnoTro
    val onItemClick: Function1<*, *> = onActionInfo
    val onLogoutClick: Function0<*> = onActionLogout
    val onUpdateClick: Function0<*> = onActionUpdate

    override fun getItemViewType(position: Int): Int {
        // This id has to match one of the ProfileItemId ids checked in onCreateViewHolder, or
        // creating the view holder fails.
        return (getItem(position) as ProfileItem).itemId.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position) as ProfileItem) {
            is ProfileUserItem -> {
                val viewHolder = holder as ContactStatusViewHolder
                val contactCallback = onActionContactClick
                val emailCallback = onActionEmailClick
                val talnoTroCallback = onActionTalnoTro
                val binding = viewHolder.binding
                val width = binding.rootView.width
                val root = binding.rootView
                // Before layout the root width is 0. The holder is then posted as a LayoutRunnable
                // to the view's message queue rather than having a zero width applied.
                if (width > 0) {
                    viewHolder.applyWidth(width)
                } else {
                    root.post(LayoutRunnable(1, viewHolder))
                }
                val miles = item.talnoTroCount
                // A count of zero or less shows a fixed string resource instead of a number.
                val milesText = if (miles <= 0) {
                    root.context.getString(2131952333)
                } else {
                    val abs = Math.abs(miles)
                    val symbols = NumberFormats.symbols(' ', '.')
                    // The "###,###" pattern groups digits in threes. If ' ' is the grouping symbol
                    // from NumberFormats.symbols, then 1234567 prints as "1 234 567".
                    DecimalFormat("###,###", symbols).format(Integer.valueOf(abs))
                }
                val bonus = binding.talnoTro
                bonus.bonusValue.text = milesText
                val bonusClick = CallbackClickListener(1, talnoTroCallback as PresenterCallbackRef)
                bonus.bonusCard.setOnClickListener(bonusClick)
                val contactView = binding.userContact
                val contactLabel = root.context.getString(2131951667)
                // The phone and email fields use the same binder with their own value, status,
                // label and callback. Both receive the same merger value.
                ContactStatusViewHolder.bindContactField(
                    viewHolder,
                    contactView,
                    item.phone,
                    item.phoneStatus,
                    item.merger,
                    contactLabel,
                    contactCallback
                )
                val emailView = binding.userEmail
                val emailLabel = root.context.getString(2131951659)
                ContactStatusViewHolder.bindContactField(
                    viewHolder,
                    emailView,
                    item.email,
                    item.emailStatus,
                    item.merger,
                    emailLabel,
                    emailCallback
                )
            }
            is ProfileInfoItem -> {
                val viewHolder = holder as SectionItemViewHolder
                val clickCallback = onItemClick
                val itemPosition = item.itemPosition
                val binding = viewHolder.binding
                // The first row is tested first, so a list with a single row gets the first-row
                // style. Views are recycled, so each branch sets its own background and margins to
                // replace whatever an earlier binding left.
                if (itemPosition == 0) {
                    binding.rootView.setBackgroundResource(2131230935)
                    setMargins(binding.rootView, top = dpToPx(binding, 8))
                    setMargins(binding.infoView, top = dpToPx(binding, 16))
                } else if (itemPosition == item.listSize - 1) {
                    binding.rootView.setBackgroundResource(2131230933)
                    setMargins(binding.infoView, bottom = dpToPx(binding, 20))
                } else {
                    // Middle rows set both margins back to 0 dp, which clears the 16 dp top margin
                    // or 20 dp bottom margin left by a first or last row.
                    binding.rootView.setBackgroundResource(2131099660)
                    val bottomMargin = dpToPx(binding, 0)
                    setMargins(binding.infoView, top = dpToPx(binding, 0), bottom = bottomMargin)
                }
                binding.icon.setImageResource(item.iconInfo)
                binding.title.setText(item.nameInfo)
                // A new listener holding this item is created on each bind, so a recycled row
                // never keeps the previous item.
                val infoClick = InfoClickListener(0, clickCallback as ClickHandlerAdapter, item)
                binding.rootView.setOnClickListener(infoClick)
            }
            is BottomBlockItem -> {
                val viewHolder = holder as TitleSubtitleViewHolder
                val logoutCallback = onLogoutClick
                val updateCallback = onUpdateClick
                val binding = viewHolder.binding
                // This is posted on every bind, whether or not the view has been measured.
                binding.rootView.post(LayoutRunnable(0, viewHolder))
                val root = binding.rootView
                val context = root.context
                // The version is formatted into the string resource with the fixed value "2.48.2".
                val versionText = context.getString(2131952585, "2.48.2")
                val logoutClick = CallbackClickListener(0, logoutCallback as PresenterCallbackRef)
                binding.logout.setOnClickListener(logoutClick)
                val versionView = binding.versionApp
                val updateAction = CallbackInvoker(0, updateCallback as PresenterCallbackRef)
                // Without an update, the link movement method is cleared, so a recycled view does
                // not keep link handling from an earlier binding.
                if (!item.updateAvailable) {
                    versionView.text = versionText
                    versionView.movementMethod = null
                } else {
                    val updateText = root.context.getString(2131952582)
                    val spannable = SpannableString(versionText + updateText)
                    val span = ActionClickableSpan(0, updateAction, versionView)
                    // The span covers from versionText.length to versionText.length +
                    // updateText.length. For example, 10 and 7 give 10..17, which is the update
                    // text, placed right after versionText.
                    val start = versionText.length
                    val length = versionText.length
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end
                    // of the range does not become part of the span.
                    spannable.setSpan(span, start, updateText.length + length, 33)
                    versionView.text = spannable
                    // A ClickableSpan only gets clicks when LinkMovementMethod is set. A highlight
                    // color of 0 hides the tint drawn when the link is pressed.
                    versionView.movementMethod = LinkMovementMethod.getInstance()
                    versionView.highlightColor = 0
                }
            }
        }
    }

    /**
     * Any view type other than the three ProfileItemId ids throws IllegalStateException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ProfileItemId.USER.id -> ContactStatusViewHolder(parent)
            ProfileItemId.INFO.id -> SectionItemViewHolder(parent)
            ProfileItemId.BOTTOM_BLOCK.id -> TitleSubtitleViewHolder(parent)
            else -> error("view holder not create")
        }
    }
}

/*
 * Routes callbacks from many Android, RxJava, Volley, Coil and markup-parsing interfaces through
 * one class whose integer kind and untyped target are fixed at construction. Each constructor
 * pairs a kind with a target: some store the argument as is, while others build a helper such as a
 * task executor, parser state, rope stack or chain of scoped providers. Most interface methods
 * ignore kind and cast target to the one type they need, so a method works only on an instance
 * built with a matching target. onApplyWindowInsets, onPageScrolled and onDismiss switch on kind
 * instead. The rope stack and StringBuilder targets are mutable state that successive calls
 * accumulate into.
 */
package app.bridge

import app.core.MultiTypeHandler
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputContentInfo
import android.widget.EditText
import androidx.appcompat.app.P_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import binding.ViewBindingDelegate
import app.bitmappool.BitmapPool
import bitmaps.BitmapConfigUtil
import app.hotels.ui.Cancellable
import checks.BundleUtils
import clicks.ClickListener
import coil.size.OriginalSize
import coil.size.Size
import com.android.volley.Request
import com.android.volley.k_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.a_2
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.internal.b_2
import com.ub.onlinetours.R
import com.ub.onlinetours.ui.auth.fragments.EnterCodeFragment2
import com.ub.onlinetours.ui.hotelgallery.CategorySmoothScroller
import com.ub.onlinetours.ui.hotelgallery.HotelGalleryFragment
import com.ub.onlinetours.ui.hotelgallery.OffsetSmoothScroller
import com.ub.onlinetours.ui.hotelgallery.models.GalleryPhoto
import com.ub.onlinetours.ui.reviews.dialogs.ReviewOverviewBottomDialog
import com.ub.onlinetours.ui.toursgroup.dialogs.HotelOverviewBottomSheetDialog
import callbacks.Combiner
import delivery.DeliveryTask
import edgetoedge.EdgeToEdgeDialog
import edgetoedge.EdgeToEdgeInsetsListener
import elements.Element
import elements.ElementContext
import executors.TaskExecutor
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.Arrays
import java.util.Stack
import imagezoom.LifecycleObserver
import markup.ElementHandler
import markup.NodeHandler
import markuphandlers.ScriptHandler
import menu.MenuBuilder
import menu.MenuPresenter
import metadata.ResponseMetadata
import app.callbacks.Node
import app.callbacks.NodeUtil
import app.callbacks.TextNode
import pager.PageAccessibilityProvider
import parser.ParserSettings
import parser.ParserState
import app.rocket.ProgressListener
import providers.ScopedProviders
import results.ResultCallback
import ropes.RopeBase
import ropes.RopeNode
import scale.ScaleResolver
import scrolling.ScrollListener
import sizing.SizeResolver
import strings.ToStringHelper
import updates.AppUpdateContext
import validation.NullChecks
import viewcompat.OnApplyWindowInsetsListener
import viewcompat.WindowInsetsCompat
import app.tracking.ViewUtils
import app.base.NodeVisitor
import visitors.Cleanable

/**
 * Shared callback whose behaviour is chosen by [kind]; [target] holds the object it works on.
 */
class CallbackAdapter :
    OnApplyWindowInsetsListener,
    Consumer<Any>,
    Function<Any, Any>,
    ElementHandler,
    MenuPresenter,
    ResultCallback,
    a_2,
    ClickListener,
    ProgressListener,
    Cancellable,
    LifecycleObserver,
    ScrollListener,
    Cleanable {

    /**
     * Selects the branch in the methods that switch on it; every secondary constructor fixes it to
     * a constant, for example 6 when the target is a BitmapPool.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped subject of the callbacks; each method casts it to the type it expects, so a
     * mismatched or null target throws at the call, not at construction.
     */
    @JvmField
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * Providers are wired in dependency order: the binding delegate takes the first provider, the
     * combined provider takes the binding and second providers, and the final handler wraps the
     * combined one, so each val must exist before the next one uses it.
     */
    constructor(context: AppUpdateContext) {
        kind = 16
        val updateModule = com.google.android.play.core.appupdate.g_2(context)
        val firstProvider =
            ScopedProviders.of(com.google.android.play.core.appupdate.e_2(updateModule, 1))
        val bindingProvider =
            ScopedProviders.of(ViewBindingDelegate(28, updateModule, firstProvider))
        val secondProvider =
            ScopedProviders.of(com.google.android.play.core.appupdate.e_2(updateModule, 0))
        val combinedProvider = ScopedProviders.of(
            androidx.recyclerview.widget.g_2(bindingProvider, secondProvider, updateModule, 6)
        )
        target = ScopedProviders.of(MultiTypeHandler(19, combinedProvider))
    }

    constructor(pool: BitmapPool) {
        kind = 6
        target = pool
    }

    /**
     * The settings argument is not read; every instance gets its own fresh ParserState.
     */
    constructor(settings: ParserSettings) {
        kind = 29
        target = ParserState()
    }

    /**
     * deliverResponse posts its delivery tasks onto this executor, which wraps the given Handler.
     */
    constructor(handler: Handler) {
        kind = 13
        target = TaskExecutor(handler, 2)
    }

    constructor(text: EditText) {
        kind = 7
        // The view is checked before wrapping, so the delegate never receives a null view.
        BundleUtils.checkNotNull(text, "editText cannot be null")
        target = ViewBindingDelegate(text)
    }

    constructor(contentInfo: Any?) {
        kind = 0
        // The cast throws if contentInfo is null or not an InputContentInfo;
        // requestContentPermission depends on this target type.
        target = contentInfo as InputContentInfo
    }

    constructor() {
        kind = 27
        // pushRope accumulates balanced subtrees here across calls; after each call, entry sizes
        // strictly decrease toward the top.
        target = Stack<RopeBase>()
    }

    /**
     * The code is stored on the presenter before sendCode is called, so sending uses the value
     * just entered.
     */
    override fun submitOtp(otp: String) {
        (target as EnterCodeFragment2).presenter.updateCode(otp)
        target.presenter.sendCode()
    }

    override fun applyTypeface(typeface1: Typeface) {
        val typefaceAwareView = target as b_2
        if (typefaceAwareView.o(typeface1))
            typefaceAwareView.i(false)
    }

    /**
     * Kind 1 records the insets on an AppBarLayout, and any other kind treats target as an
     * EdgeToEdgeDialog; both paths hand the insets back unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val appBarLayout = target as AppBarLayout
                // If we're set to handle insets, keep a reference to the current inset
                val topInset = if (appBarLayout.fitsSystemWindows) insets else null

                // Update the inset and require a layout
                if (appBarLayout.g != topInset) {
                    appBarLayout.g = topInset
                    appBarLayout.setWillNotDraw(
                        !(appBarLayout.v != null && appBarLayout.getTopInset() > 0)
                    )
                    appBarLayout.requestLayout()
                }
                // We always return the window insets un-consumed, so that our children can
                // handle them as needed
                return insets
            }

            else -> {
                val edgeToEdgeDialog = target as EdgeToEdgeDialog

                // Replace the previous edge-to-edge callback with one for the new insets
                if (edgeToEdgeDialog.edgeToEdgeCallback != null) {
                    edgeToEdgeDialog.behavior.callbacks.remove(edgeToEdgeDialog.edgeToEdgeCallback)
                }
                edgeToEdgeDialog.edgeToEdgeCallback =
                    EdgeToEdgeInsetsListener(edgeToEdgeDialog.container, insets)
                // The window is set before the listener is added to the behavior, so it is in
                // place before the behavior can call it.
                edgeToEdgeDialog.edgeToEdgeCallback!!.setWindow(edgeToEdgeDialog.window)
                edgeToEdgeDialog.behavior.addCallback(edgeToEdgeDialog.edgeToEdgeCallback)
            }
        }
        return insets
    }

    /**
     * Returns a bitmap of the drawable at the size resolved from size and scale. It reuses the
     * drawable's own bitmap when that already fits, and otherwise renders into a bitmap taken from
     * the pool target. Hardware configs become ARGB_8888 in both paths. For example, an ARGB_8888
     * BitmapDrawable requested in a hardware config with allowInexactSize true is returned as is.
     */
    fun transform(
        drawable: Drawable,
        config: Bitmap.Config,
        size: Size,
        scale: ScaleResolver,
        allowInexactSize: Boolean
    ): Bitmap {
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            val bitmapConfig =
                if (!BitmapConfigUtil.isHardware(config)) config else Bitmap.Config.ARGB_8888
            if (bitmap.config == bitmapConfig) {
                if (allowInexactSize || size is OriginalSize) {
                    return bitmap
                }
                // For exact sizing, the bitmap is reused only when resolving its own dimensions
                // against size and scale yields size itself.
                if (size == SizeResolver.computeSize(bitmap.width, bitmap.height, size, scale)) {
                    return bitmap
                }
            }
        }

        // need to copy from drawable to new bitmap
        val mutated = drawable.mutate()

        // Android reports -1 as the intrinsic size of drawables without one, so non-positive
        // dimensions fall back to DEFAULT_BITMAP_SIZE; a color drawable enters size resolution as
        // 512 by 512.
        val requestedWidth = ((mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth)
            .takeIf { it > 0 } ?: DEFAULT_BITMAP_SIZE
        val requestedHeight = ((mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight)
            .takeIf { it > 0 } ?: DEFAULT_BITMAP_SIZE

        val targetSize = SizeResolver.computeSize(requestedWidth, requestedHeight, size, scale)

        val safeConfig =
            if (!BitmapConfigUtil.isHardware(config)) config else Bitmap.Config.ARGB_8888

        // The two fields of the resolved size set both the pooled bitmap's dimensions and the draw
        // bounds below.
        val previous = (target as BitmapPool).getDirty(targetSize.a, targetSize.b, safeConfig)
        // The bitmap is cleared to transparent, so pixels already in the pooled bitmap cannot show
        // through the drawing.
        previous.eraseColor(0)
        val rect = mutated.bounds
        // The bounds are saved and restored around the draw, so the drawable keeps its prior
        // layout and only this rendering uses the target size.
        val oldLeft = rect.left
        val oldTop = rect.top
        val oldRight = rect.right
        val oldBottom = rect.bottom
        mutated.setBounds(0, 0, targetSize.a, targetSize.b)
        mutated.draw(Canvas(previous))
        mutated.setBounds(oldLeft, oldTop, oldRight, oldBottom)

        return previous
    }

    override fun apply(t: Any): Any {
        // The single input is wrapped in a one-element array because the combiner takes an array;
        // a null result is rejected with the message below instead of being passed on.
        val apply = (target as Combiner).combiner.apply(arrayOf<Any?>(t))
        NullChecks.requireNonNull(apply, "The combiner returned a null value")
        return apply
    }

    /**
     * Adds a rope to the balancing stack. A balanced node is pushed, merging first with smaller
     * entries on top. An unbalanced RopeNode is split, and its halves are pushed recursively. Any
     * other unbalanced type throws.
     */
    fun pushRope(node: RopeBase) {
        if (node.isBalanced()) {
            val leafLength = node.size()
            val minLengths = RopeNode.minLengthByDepth
            // Depth bin of the node's length
            var depth = Arrays.binarySearch(minLengths, leafLength)
            // When the length is absent, binarySearch returns minus the insertion point minus one,
            // and these two steps turn that into the insertion point minus one: the largest entry
            // below the length. With a table 1, 2, 3, 5, 8 and length 4, this gives -4, then -3,
            // then 2.
            if (depth < 0) {
                depth++
                depth = -depth - 1
            }
            // This is the upper bound of the node's bin; a top entry shorter than this is too
            // small to stay below the node and must be merged.
            val leafMaxLength = minLengths[depth + 1]
            val prevTree = target as Stack<RopeBase>

            if (!prevTree.isEmpty() && (prevTree.peek().size() < leafMaxLength)) {
                val leafMinLength = minLengths[depth]
                var newTree = prevTree.pop()
                // Smaller entries are folded together first, each popped entry becoming the left
                // child, so sequence order is kept before the node is appended on the right.
                while (!prevTree.isEmpty() && (prevTree.peek().size() < leafMinLength)) {
                    val left = prevTree.pop()
                    newTree = RopeNode(left, newTree)
                }
                var rope = RopeNode(newTree, node)
                // Keep merging while the tree below is shorter than the next depth's minimum
                while (!prevTree.isEmpty()) {
                    val depthLengths = RopeNode.minLengthByDepth
                    var ropeDepth = Arrays.binarySearch(depthLengths, rope.totalLength)
                    if (ropeDepth < 0) {
                        ropeDepth++
                        ropeDepth = -ropeDepth - 1
                    }
                    ropeDepth++
                    val newTreeMaxLength = depthLengths[ropeDepth]
                    if (prevTree.peek().size() >= newTreeMaxLength) {
                        break
                    }
                    // Popped entries precede the rope in sequence order, so they become its left
                    // child.
                    val left = prevTree.pop()
                    rope = RopeNode(left, rope)
                }
                prevTree.push(rope)
                return
            }
            // No top entry is small enough to merge, so the node goes on top unchanged; an empty
            // stack also ends up here.
            prevTree.push(node)
        } else {
            // Only a RopeNode has halves to recurse into, so an unbalanced node of any other type
            // is rejected with its class name in the message.
            if (node !is RopeNode) {
                val valueOf = node.javaClass.toString()
                val message = ToStringHelper.concat(
                    StringBuilder(valueOf.length + 49),
                    "Has a new type of ByteString been created? Found ",
                    valueOf
                )
                throw IllegalArgumentException(message)
            }
            // Left goes before right so leaves reach the stack in sequence order.
            pushRope(node.left)
            pushRope(node.right)
        }
    }

    override fun selectPreviousPage(view: View): Boolean {
        // The index comes from the view passed in, while the move happens on the provider's pager;
        // on the first page the index is -1, and it is passed on as is.
        val previousItem = (view as ViewPager2).currentItem - 1
        val pager = (target as PageAccessibilityProvider).pager as ViewPager2
        if (pager.r) {
            pager.c(previousItem, true)
        }
        // The result is true whether or not the pager moved.
        return true
    }

    override fun onRelease() {}

    override fun onVisitNode(element: Element, visitor: NodeVisitor) {}

    /**
     * Extracts text into a StringBuilder target: a block TextNode followed by a NodeUtil sibling
     * gets a separating space, and only if the builder does not already end in whitespace, so
     * spaces never double.
     */
    override fun visitNode(node: Node, depth: Int) {
        if (node is TextNode && node.tag.isBlock && node.nextSibling() is NodeUtil) {
            val text = target as StringBuilder
            if (!NodeUtil.lastCharIsWhitespace(text)) {
                text.append(' ')
            }
        }
    }

    /**
     * A non-Throwable value throws ClassCastException here instead of reaching onError.
     */
    override fun accept(t: Any) {
        val exception = t as Throwable
        (target as Observer<*>).onError(exception)
    }

    /**
     * Start and end both report the collapsed padding, so the collapsed button's padding is
     * symmetric.
     */
    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    /**
     * Kind 20 syncs the gallery and category lists, kind 22 forwards the position to a lambda,
     * kind 23 ignores it, and any other kind moves the pager inside a
     * HotelOverviewBottomSheetDialog.
     */
    override fun onPageScrolled(position: Int) {
        when (kind) {
            20 -> {
                with(target as HotelGalleryFragment) {
                    // The event is sent before any early return, so it fires on every page change.
                    presenter.sendEventPhotoScrollGalleryScreen()

                    val photoItem = galleryModel?.fullSizeItems?.get(position) as GalleryPhoto?
                    val itemCategoryIndex = photoItem?.position

                    val currentCategoryIndex = categoriesAdapter.currentPosition
                    // Stops when the photo has no category or its category is already current, so
                    // paging within one category does not re-scroll the category list.
                    if (itemCategoryIndex == null || itemCategoryIndex == currentCategoryIndex) return

                    val selectedCategoryKey =
                        galleryModel?.categories?.get(itemCategoryIndex!!)?.key!!
                    // The adapter is updated before the gallery lookup, so it shows the new
                    // category even if that lookup returns a negative position and stops.
                    categoriesAdapter.updateCurrentPosition(itemCategoryIndex!!)
                    val selectedGalleryPosition =
                        galleryAdapter.getPositionForCategory(selectedCategoryKey)
                    if (selectedGalleryPosition < 0) return
                    // The gallery scroller gets zero offset and the category scroller 8 dp; each
                    // goes to its layout manager's R0 with the target index set, and a null
                    // manager is skipped.
                    galleryLayoutManager?.R0(
                        OffsetSmoothScroller(binding.galleryList.context, ViewUtils.dpToPx(0)).apply {
                            a = selectedGalleryPosition
                        }
                    )

                    categoryLayoutManager?.R0(
                        CategorySmoothScroller(
                            binding.categoriesList.context,
                            ViewUtils.dpToPx(8),
                        ).apply { a = itemCategoryIndex }
                    )
                }
            }

            22 -> {
                val listener = target as Function1<Int, Any?>
                listener.invoke(position)
            }

            23 -> {}

            else -> {
                // If the dialog's view does not exist yet, the lookup yields null and nothing
                // moves.
                val pager =
                    (target as HotelOverviewBottomSheetDialog).view?.findViewById<ViewPager2>(R.id.viewPager)
                pager?.b(position, false)
            }
        }
    }

    override fun onMenuItemSelected(menuBuilder: MenuBuilder, menuItem: MenuItem): Boolean {
        val layout = (target as ActionMenuView).A
        var handled = false

        if (layout != null) {
            val toolbar = (layout as MultiTypeHandler).target as Toolbar
            val native: Boolean = if (toolbar.G.a(menuItem)) {
                true
            } else {
                val parentListener = toolbar.I
                if (parentListener != null) {
                    ((parentListener as MultiTypeHandler).target as P_2).b.onMenuItemSelected(
                        0,
                        menuItem
                    )
                } else {
                    false
                }
            }
            if (native) {
                handled = true
            }
        }
        return handled
    }

    /**
     * Runs after a node's children: NodeUtil nodes add their normalised text, and a block or br
     * TextNode adds one space unless the builder is empty or already ends in whitespace, so the
     * output never starts with a separator.
     */
    override fun onTailNode(node: Node, depth: Int) {
        val text = target as StringBuilder
        when {
            node is NodeUtil -> {
                TextNode.appendNormalisedText(text, node)
            }

            node is TextNode -> {
                if (text.isNotEmpty()) {
                    val tag = node.tag
                    if ((tag.isBlock || tag.name.equals("br")) && !NodeUtil.lastCharIsWhitespace(text)) {
                        text.append(' ')
                    }
                }
            }
        }
    }

    /**
     * Builds square layout params with both sides equal to collapsedSize.
     */
    override fun l(): ViewGroup.LayoutParams {
        return (target as ExtendedFloatingActionButton).run {
            ViewGroup.LayoutParams(collapsedSize, collapsedSize)
        }
    }

    override fun startTag(context: ElementContext, element: Element): ElementHandler? {
        return null
    }

    override fun onNestedTag(element: Element, context: ElementContext, child: Element) {}

    /**
     * Clears per-kind picture-viewer state: the shown flag for kind 20 and for the default kind,
     * the nested viewer for kind 23, and nothing for kind 22.
     */
    override fun onDismiss() {
        when (kind) {
            20 -> (target as HotelGalleryFragment).isPictureOverviewShowed = false

            22 -> {}

            23 -> (target as ReviewOverviewBottomDialog).nestedPictureViewer = null

            else -> (target as HotelOverviewBottomSheetDialog).isPictureOverviewShowed = false
        }
    }

    /**
     * Marks and tags the request on the caller's thread, then hands a delivery task to the
     * Handler-backed executor, so delivery itself runs wherever that Handler posts.
     */
    fun deliverResponse(
        request: Request<*>,
        response: k_2<*>?,
        requestTime: ResponseMetadata?
    ) {
        request.markDelivered()
        request.addMarker("post-response")
        val runnable = DeliveryTask(request, response, requestTime, 21, false)
        (target as TaskExecutor).execute(runnable)
    }

    override fun onAttributeChanged(element: Element, value: Any?) {}

    fun requestContentPermission() {
        (target as InputContentInfo).requestPermission()
    }

    override fun onCancel() {}

    /**
     * Only elements named b get a handler, a ScriptHandler bound to this adapter; every other
     * element gets null.
     */
    override fun findHandler(element: Element): NodeHandler? {
        return when (element.name()) {
            "b" -> {
                return ScriptHandler(this, 2)
            }

            else -> null
        }
    }

    /**
     * The collapsed button reports collapsedSize for both this and w.
     */
    override fun v(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun w(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Forwards only when the ActionMenuView's v callback is set; otherwise the menu is not passed
     * anywhere.
     */
    override fun dispatchMenu(menu: MenuBuilder) {
        val callback = (target as ActionMenuView).v
        if (callback != null)
            callback.dispatchMenu(menu)
    }

    companion object {
        // Fallback edge length when a drawable reports no usable size
        private const val DEFAULT_BITMAP_SIZE = 512
    }
}

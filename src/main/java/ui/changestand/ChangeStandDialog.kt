/*
 * Shows a non-cancelable bottom sheet of test settings as tall as the screen: a stage picked from
 * a fixed list, the SSL pinning mode, the stored token and a test captcha flag. onCreate resolves
 * the selected stage from the arg_selected argument. onViewCreated then wires the views, reading
 * the current SSL mode, token and captcha flag from PreferenceService. Button clicks go by integer
 * code to DialogButtonListener and radio changes go to SslModeListener, while the captcha switch
 * writes its preference directly.
 */
package ui.changestand

import android.app.Dialog
import android.os.Bundle
import by.kirich1409.viewbindingdelegate.viewBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.BaseBottomSheetFragment
import app.prefs.PreferenceService
import com.ub.onlinetours.R
import com.ub.onlinetours.databinding.BottomSheetChangeStandBinding
import consent.ConsentIntentCallback
import stage.AppStage
import stages.StageAdapter
import app.security.SslPinningMode
import app.tracking.ViewUtils
import app.dialogs.DialogShowListener
import kotlin.math.roundToInt

class ChangeStandDialog : BaseBottomSheetFragment() {

    /**
     * Set in onCreate, which runs before onViewCreated hands it to StageAdapter.
     */
    lateinit var currentMode: AppStage
    val binding: BottomSheetChangeStandBinding by viewBinding(BottomSheetChangeStandBinding::bind)

    var onModeChanged: ((AppStage) -> Unit)? = null
    /**
     * DialogButtonListener calls this for codes 0 to 3 just before dismiss; if it is left null,
     * those buttons only dismiss.
     */
    var onConfirm: (() -> Unit)? = null
    val modes = listOf(
        AppStage.PROD,
        AppStage.STAGING,
        AppStage.QA1,
        AppStage.QA2,
        AppStage.QA3,
        AppStage.QA4,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val selected = arguments?.getString("arg_selected")
        // Matches the argument against each stage's baseUrl; a missing argument, or a URL that
        // matches no stage, falls back to PROD.
        currentMode = AppStage.entries.find { it.baseUrl == selected } ?: AppStage.PROD
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With cancel off, back presses and outside taps don't close the sheet, so closing goes
        // through the buttons mapped to codes 0 to 3.
        isCancelable = false
        dialog.setOnShowListener(DialogShowListener(dialog, this, 0))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_change_stand, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen height in dp is rounded before conversion, e.g. 731.6 dp becomes 732 dp and then
        // pixels, and this fixes the root to the full screen height.
        val screenHeight = ViewUtils.dpToPx(ViewUtils.screenHeightDp(resources).roundToInt())
        binding.root.layoutParams.height = screenHeight

        binding.rvOuterBannerInfo.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        binding.rvOuterBannerInfo.setHasFixedSize(true)
        binding.rvOuterBannerInfo.adapter = StageAdapter(modes, currentMode, ConsentIntentCallback(1, this))

        binding.btnConfirm.setOnClickListener(DialogButtonListener(this, 0))
        binding.btnClose.setOnClickListener(DialogButtonListener(this, 1))
        binding.btnApply.setOnClickListener(DialogButtonListener(this, 2))
        binding.ivClose.setOnClickListener(DialogButtonListener(this, 3))
        binding.headerStands.setOnClickListener(DialogButtonListener(this, 4))
        binding.sslPinningHeader.setOnClickListener(DialogButtonListener(this, 5))
        binding.changeTokenArea.setText(PreferenceService(requireContext()).getToken())
        binding.btnChangeTokenApply.setOnClickListener(DialogButtonListener(this, 6))
        binding.headerToken.setOnClickListener(DialogButtonListener(this, 7))

        val prefs = PreferenceService(requireContext())
        // This local shadows the stage property and holds the SSL mode instead.
        val currentMode = prefs.getSslPinningMode()

        binding.rgSslPinning.check(when (currentMode) {
            SslPinningMode.ENABLED -> R.id.rbEnabled
            SslPinningMode.DISABLED -> R.id.rbDisabled
            SslPinningMode.NO_CERTIFICATES -> R.id.rbNoCertificates
        })
        // The listener is attached after the initial check, so restoring the saved mode doesn't
        // write it back.
        binding.rgSslPinning.setOnCheckedChangeListener(SslModeListener(prefs))

        val prefsCaptcha = PreferenceService(requireContext())
        binding.switchTestCaptcha.isChecked = prefsCaptcha.getPreferences().getBoolean("PREF_TEST_CAPTCHA", false)
        binding.switchTestCaptcha.setOnCheckedChangeListener { _, isChecked ->
            prefsCaptcha.getPreferences().edit().putBoolean("PREF_TEST_CAPTCHA", isChecked).apply()
        }

        setupHandler(binding.topBarContainer)
    }

    companion object
}

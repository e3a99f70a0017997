package app.ui.dialog

/** The app's common dialog, under the name the screens call it by. */
typealias CommonDialogFragment = com.ub.onlinetours.views.dialog.CommonDialog

/*
 * Runs the photo editing screen. It loads an image described by a JSON intent extra, scales it to
 * the screen width, and renders the edits off the UI thread whenever a control changes. onCreate
 * wires the controls to listener and action objects built around this activity. The listeners
 * shown here call applyFilter directly, and onFilterChanged and refreshImages give the other
 * listeners a way back into it. applyFilter applies the chosen preset to editorState.preview, then
 * runs a chain of adjustment subfilters over a copy of it, and stores the output in
 * editorState.result. The render posts back to refresh the histograms and the image views, while
 * the processing flag and pendingRenders keep the loading overlay up and block leaving until the
 * last render is shown.
 */
package com.ab.imagefilter.activities

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Toast

import com.melbemex.R
import com.ab.imagefilter.bitmap.BitmapTools
import com.ab.imagefilter.catalog.FilterSettings
import com.ab.imagefilter.model.ImageItem
import com.ab.imagefilter.picker.ImagePicker.ImageUtils
import com.ab.imagefilter.picker.MessageHelper
import com.ab.imagefilter.state.EditorHelper
import com.ab.imagefilter.state.EditorState

import com.google.gson.Gson
import com.zomato.photofilters.SampleFilters
import com.zomato.photofilters.geometry.Point
import com.zomato.photofilters.imageprocessors.Filter
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubFilter
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubFilter
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter

import kotlinx.android.synthetic.main.activity_editor.*
import kotlinx.android.synthetic.main.dialog_save_image.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class EditorActivity
    : AppCompatActivity() {
    // Image description parsed from the intent's JSON extra in onCreate. It stays null when
    // parsing throws, because the exception is swallowed, and a null here sends onCreate to its
    // error branch, which finishes the activity.
    var editParams: ImageItem? = null
    // True from the start of a background render until the result of the last one started is
    // shown on the UI thread.
    var processing = false
    // Renders started and not yet shown. They run one at a time, in the order they were started,
    // so none resets or overwrites the bitmaps of another.
    private var pendingRenders = 0
    // Dispatchers.Default limited to one task at a time. Each render is launched here, so a later
    // render only calls editorState.reset after the earlier one has finished writing preview and
    // result.
    private val renderDispatcher = Dispatchers.Default.limitedParallelism(1)
    // Set by the first back press in edit mode and cleared by a delayed task 1500 ms later. Only a
    // second press while it is still set reaches super.onBackPressed.
    private var exitPending = false

    init {
        // Loaded in the instance initializer, so the library is in place before onCreate and
        // before any render calls processFilter.
        System.loadLibrary("NativeImageProcessor")
    }

    // Holds original, preview, result, settings, lastFilter and dirty. Both the UI thread and the
    // render coroutine read and write it, and the single-task dispatcher keeps two renders from
    // touching it at once.
    val editorState = EditorState()

    // Views looked up by the listeners, kept after the first lookup for the life of this activity.
    private val viewCache = HashMap<Int, View?>()

    // Returns the view for id, calling findViewById only when the cache gives null for that id.
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        // A null from findViewById is stored too, but this check cannot tell a stored null from a
        // missing key, so such an id is looked up again on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }
        return view
    }

    private fun showSaveDialog() {
        // The plain save action is wrapped, and only the wrapper is handed to the dialog's
        // listeners, so the buttons never see SaveImageAction directly.
        val saveImageAction = SaveImageAction(this)
        val saveAction = AdGatedSaveAction(this, saveImageAction)

        val builder = AlertDialog.Builder(this)
        // Inflated without a parent because the AlertDialog hosts it. The save and cancel buttons
        // are reached through the view's synthetic properties.
        val dialogView = View.inflate(this, R.layout.dialog_save_image, null)
        builder.setView(dialogView)
        val alertDialog = builder.create()

        // Both listeners receive the dialog and the same wrapped action instance, so the export
        // path and the dismiss path share one action.
        dialogView.save.setOnClickListener(ExportClickListener(dialogView, this, alertDialog, saveAction))
        dialogView.cancel.setOnClickListener(DismissClickListener(this, alertDialog, saveAction))

        alertDialog.show()
    }

    // A setting changed: render again.
    fun onFilterChanged() {
        applyFilter()
    }

    // After a rotation, original and preview are already turned: show them, then render again.
    fun refreshImages() {
        showImages()
        applyFilter()
    }


    // Turns the sixteen tone-curve sliders into knot arrays in editorState.settings, one pair of
    // points (input, output) per channel. A channel whose lower sliders sit at getMinRotation and
    // upper sliders at getMaxChannelValue is treated as having no curve, and its knots become
    // null, so applyFilter leaves it out. For example, with red at those end values rKnots is
    // null. Dragging red output 2 below the maximum makes rKnots hold (input 1, output 1) and
    // (input 2, output 2).
    fun syncToneCurves() {
        // The test compares integer progress, while the stored points use progressFloat, so the
        // float values are kept as the slider reports them.
        if (tcAllInput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcAllOutput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcAllInput2.progress == FilterSettings.getMaxChannelValue().toInt() &&
                tcAllOutput2.progress == FilterSettings.getMaxChannelValue().toInt()) {
            editorState.settings.rgbKnots = null
        } else {
            val knots = arrayOfNulls<Point>(2)
            knots[0] = Point(tcAllInput1.progressFloat, tcAllOutput1.progressFloat)
            knots[1] = Point(tcAllInput2.progressFloat, tcAllOutput2.progressFloat)
            editorState.settings.rgbKnots = knots
        }

        // The red, green and blue blocks below follow the same rule as the combined channel, each
        // writing only its own knots field.
        if (tcRedInput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcRedOutput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcRedInput2.progress == FilterSettings.getMaxChannelValue().toInt() &&
                tcRedOutput2.progress == FilterSettings.getMaxChannelValue().toInt()) {
            editorState.settings.rKnots = null
        } else {
            val knots = arrayOfNulls<Point>(2)
            knots[0] = Point(tcRedInput1.progressFloat, tcRedOutput1.progressFloat)
            knots[1] = Point(tcRedInput2.progressFloat, tcRedOutput2.progressFloat)
            editorState.settings.rKnots = knots
        }

        if (tcGreenInput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcGreenOutput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcGreenInput2.progress == FilterSettings.getMaxChannelValue().toInt() &&
                tcGreenOutput2.progress == FilterSettings.getMaxChannelValue().toInt()) {
            editorState.settings.gKnots = null
        } else {
            val knots = arrayOfNulls<Point>(2)
            knots[0] = Point(tcGreenInput1.progressFloat, tcGreenOutput1.progressFloat)
            knots[1] = Point(tcGreenInput2.progressFloat, tcGreenOutput2.progressFloat)
            editorState.settings.gKnots = knots
        }

        if (tcBlueInput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcBlueOutput1.progress == FilterSettings.getMinRotation().toInt() &&
                tcBlueInput2.progress == FilterSettings.getMaxChannelValue().toInt() &&
                tcBlueOutput2.progress == FilterSettings.getMaxChannelValue().toInt()) {
            editorState.settings.bKnots = null
        } else {
            val knots = arrayOfNulls<Point>(2)
            knots[0] = Point(tcBlueInput1.progressFloat, tcBlueOutput1.progressFloat)
            knots[1] = Point(tcBlueInput2.progressFloat, tcBlueOutput2.progressFloat)
            editorState.settings.bKnots = knots
        }
    }

    // Shows or hides the three histogram views to match the check boxes, filling the visible ones
    // from editorState.result. It is called only from the render's UI-thread callback, after
    // result has been assigned.
    private fun updateHistograms() {
        if (showHistogramCheck.isChecked) {

            // Computed only when histograms are shown. Index 0 feeds the red view, 1 the green
            // view and 2 the blue view.
            val computeHistogram = BitmapTools.computeHistogram(editorState.result!!)
            if (rHistogramCheck.isChecked) {
                histogramR.visibility = View.VISIBLE
                histogramR.setData(computeHistogram[0], Color.RED)
            } else {
                histogramR.visibility = View.GONE
            }

            if (gHistogramCheck.isChecked) {
                histogramG.visibility = View.VISIBLE
                histogramG.setData(computeHistogram[1], Color.GREEN)
            } else {
                histogramG.visibility = View.GONE
            }

            if (bHistogramCheck.isChecked) {
                histogramB.visibility = View.VISIBLE
                histogramB.setData(computeHistogram[2], Color.BLUE)
            } else {
                histogramB.visibility = View.GONE
            }
        } else {
            // With the master box unchecked, all three views are hidden whatever the channel boxes
            // say.
            histogramR.visibility = View.GONE
            histogramG.visibility = View.GONE
            histogramB.visibility = View.GONE
        }
    }

    // Pushes the current bitmaps into the views, skipping any that are still null. It is safe to
    // call before the first render, because result is null then and only the original is shown.
    private fun showImages() {
        if (editorState.original != null) {
            originalView.setImageBitmap(editorState.original)
        }

        if (editorState.result != null) {
            // The rendered result goes to both drawingView and editedView, so edit mode and
            // comparison mode show the same output.
            drawingView.setImageBitmap(editorState.result)
            editedView.setImageBitmap(editorState.result)
        }
    }

    // Starts one background render from the current settings. The tone-curve knots are refreshed
    // first on the calling thread. The coroutine then builds the preset filter and the adjustment
    // chain, stores the output in editorState.result and posts the display update.
    private fun applyFilter() {
        // The processing flag and the loading overlay are set on the calling thread before the
        // background job starts. They are cleared together on the UI thread once the last pending
        // result is shown, and onBackPressed refuses to leave while the flag is set.
        processing = true
        // Counted before launch and decremented only in the UI callback. For example, two quick
        // slider moves raise it to 2; the first result brings it to 1 and leaves the overlay up,
        // and the second brings it to 0 and clears it.
        pendingRenders++
        loading.visibility = View.VISIBLE
        // The slider views are read on the UI thread, before the render that uses the knots.
        syncToneCurves()
        GlobalScope.launch(renderDispatcher) {

            // Runs at the start of every render, before the preset is chosen.
            editorState.reset()
            //1. Filters
            val filter: Filter = when {
                editorState.settings.filter == FilterSettings.getFilterModeOne() -> SampleFilters.a()
                editorState.settings.filter == FilterSettings.getFilterModeTwo() -> SampleFilters.b()
                editorState.settings.filter == FilterSettings.getFilterModeThree() -> SampleFilters.c()
                editorState.settings.filter == FilterSettings.getFilterModeFour() -> SampleFilters.d()
                editorState.settings.filter == FilterSettings.getFilterModeFive() -> SampleFilters.e()
                else -> Filter()
            }
            // with histogram normalization on, a filter change starts again from a fresh preview
            if (editorState.lastFilter != editorState.settings.filter && editorState.settings.normalizeHistogram) {
                // dirty is cleared before the second reset on this path.
                editorState.dirty = false
                editorState.reset()
            }

            // Recorded so the next render can tell whether the mode has changed since this one.
            editorState.lastFilter = editorState.settings.filter
            // The preview is replaced by the preset's output. The adjustments below are applied on
            // top of it.
            editorState.preview = filter.processFilter(editorState.preview)

            // Adjustment chain. Each subfilter is added only when its setting differs from the
            // default, so all-default settings give a Filter with no subfilters. They run in the
            // order added: brightness, contrast, saturation, vignette, color overlay, tone curve.
            val filters = Filter()

            //2. Adjustments
            if (editorState.settings.brightness != FilterSettings.getDefaultBrightness()) {
                filters.addSubFilter(BrightnessSubFilter(editorState.settings.brightness))
            }

            if (editorState.settings.contrast != FilterSettings.getDefaultContrast()) {
                filters.addSubFilter(ContrastSubFilter(editorState.settings.contrast))
            }

            if (editorState.settings.saturation != FilterSettings.getDefaultSaturation()) {
                filters.addSubFilter(SaturationSubfilter(editorState.settings.saturation))
            }

            if (editorState.settings.vignette != FilterSettings.getDefaultVignette()) {
                filters.addSubFilter(VignetteSubfilter(this@EditorActivity, editorState.settings.vignette))
            }

            // A change to any one overlay channel adds a single overlay carrying all four values,
            // including the ones still at their defaults.
            if (editorState.settings.alpha != FilterSettings.getDefaultAlpha()
                    || editorState.settings.red != FilterSettings.getDefaultRed()
                    || editorState.settings.green != FilterSettings.getDefaultGreen()
                    || editorState.settings.blue != FilterSettings.getDefaultBlue()) {
                filters.addSubFilter(ColorOverlaySubFilter(editorState.settings.alpha,
                        editorState.settings.red,
                        editorState.settings.green,
                        editorState.settings.blue))
            }

            if (editorState.settings.rgbKnots != null
                    || editorState.settings.rKnots != null
                    || editorState.settings.gKnots != null
                    || editorState.settings.bKnots != null) {
                // Built with all four knot arrays, any of which may be null for a channel that
                // syncToneCurves left without a curve.
                val subfilter = ToneCurveSubFilter(editorState.settings.rgbKnots, editorState.settings.rKnots, editorState.settings.gKnots, editorState.settings.bKnots)
                filters.addSubFilter(subfilter)
            }


            // The chain runs on a mutable ARGB_8888 copy, so preview keeps the preset-only image
            // and the adjustments land in result.
            editorState.result = filters.processFilter(editorState.preview!!.copy(Bitmap.Config.ARGB_8888, true))
            // View work must happen on the UI thread. Histograms are refreshed from the new result
            // before the views are given it.
            runOnUiThread {
                updateHistograms()
                showImages()
                pendingRenders--
                if (pendingRenders == 0) {
                    loading.visibility = View.GONE
                    processing = false
                }
            }
        }
    }

    // Back is handled in three stages. In comparison mode (drawingView gone), back returns to edit
    // mode. While a render is pending, it shows a wait message. Otherwise it needs two presses
    // within 1500 ms to leave the screen.
    override fun onBackPressed() {
        if (drawingView.visibility == View.GONE) {
            // Clicking the switch button toggles the view visibilities back to edit mode, the same
            // as a user tap.
            switchImages.performClick()
        } else {
            if (processing) {
                MessageHelper.showMessage(this, "Please wait for processing to complete")
            } else {
                if (exitPending) {
                    super.onBackPressed()
                } else {
                    exitPending = true
                    MessageHelper.showMessage(this, "Again press back to go back")
                    // The Handler is created on the UI thread, so the reset runs there and needs
                    // no synchronization with the flag.
                    Handler().postDelayed({ exitPending = false }, 1500)
                }
            }
        }
    }

    // Loads and scales the image, shows it, wires every control, then runs the first render. Every
    // control is wired inside the branch where the image loaded, so none of them exists when
    // loading fails.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor)

        setSupportActionBar(toolbar)

        // swallow clicks on the loading overlay
        loading.setOnClickListener { }
        // The back button goes through the same staged back logic as the system back key.
        backImages.setOnClickListener { onBackPressed() }
        try {
            // Any failure to read or parse the extra leaves editParams null and is handled below
            // as a missing image.
            editParams = Gson().fromJson(intent.getStringExtra(FilterSettings.getTag()), ImageItem::class.java)
        } catch (ignored: Exception) {
        }

        if (editParams != null && editParams!!.path != null) {
            // A file that cannot be decoded gives null, and the screen closes at once.
            editorState.original = ImageUtils.decodeFile(editParams!!.path!!)

            if (editorState.original == null) {
                Toast.makeText(this, "ImageFunctions Not Found", Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            // scale the original down to the screen width for editing and previews
            EditorHelper()
            val oldWidth = editorState.original!!.width
            val oldHeight = editorState.original!!.height
            val rect = Rect()
            val w = windowManager
            w.defaultDisplay.getRectSize(rect)
            // The width is fixed to the screen width and the height keeps the aspect ratio. For
            // example, a 4000x3000 image on a 1080-pixel-wide screen gives 1080 / (4000 / 3000f) =
            // 810, so it becomes 1080x810.
            val screenWidth = rect.width()
            val newWidth = screenWidth
            val newHeight = (newWidth / (oldWidth / oldHeight.toFloat())).toInt()
            // The scaled bitmap replaces the loaded one, so originalView and every render work at
            // screen size.
            editorState.original = BitmapTools.scale(
                    editorState.original!!,
                    newWidth,
                    newHeight)
            // The preview is a mutable copy of the scaled original in the same config. Renders
            // overwrite the preview and never write to the original.
            editorState.preview = editorState.original!!.copy(editorState.original!!.config, true)
            // Shows the original at once. result is still null here, so only originalView is
            // filled until the first render.
            showImages()

            // Toggles between edit mode (drawingView and the tab bar) and comparison mode
            // (original and edited views side by side). onBackPressed reads drawingView's
            // visibility to tell the two modes apart.
            switchImages.setOnClickListener {
                if (drawingView.visibility == View.VISIBLE) {
                    drawingView.visibility = View.GONE
                    navView.visibility = View.GONE
                    originalView.visibility = View.VISIBLE
                    editedView.visibility = View.VISIBLE
                } else {
                    drawingView.visibility = View.VISIBLE
                    navView.visibility = View.VISIBLE
                    originalView.visibility = View.GONE
                    editedView.visibility = View.GONE
                }
            }
            saveImages.setOnClickListener { showSaveDialog() }

            // Changing normalization re-renders. With it on, the next preset change also resets
            // the preview, as applyFilter shows.
            doHistogramCheck.setOnCheckedChangeListener { _, isChecked ->
                editorState.settings.normalizeHistogram = isChecked
                applyFilter()
            }

            // The channel boxes are enabled only while histograms are shown. Each toggle runs a
            // full render, because histograms are only refreshed in its callback.
            showHistogramCheck.setOnCheckedChangeListener { _, isChecked ->
                rHistogramCheck.isEnabled = isChecked
                gHistogramCheck.isEnabled = isChecked
                bHistogramCheck.isEnabled = isChecked
                applyFilter()
            }

            rHistogramCheck.setOnCheckedChangeListener { _, _ -> applyFilter() }
            gHistogramCheck.setOnCheckedChangeListener { _, _ -> applyFilter() }
            bHistogramCheck.setOnCheckedChangeListener { _, _ -> applyFilter() }

            rLeft.setOnClickListener(RotateLeftClickListener(this))
            rRight.setOnClickListener(RotateRightClickListener(this))

            // preset filters
            val refreshAction = RefreshAction(this)
            // Listeners are attached by child position, so the order of items in the filtersName
            // layout decides which listener each item gets. All of them share one RefreshAction.
            filtersName.getChildAt(0).setOnClickListener(DefaultFilterClickListener(this, refreshAction))
            filtersName.getChildAt(1).setOnClickListener(FilterModeOneClickListener(this, refreshAction))
            filtersName.getChildAt(2).setOnClickListener(FilterModeTwoClickListener(this, refreshAction))
            filtersName.getChildAt(3).setOnClickListener(FilterModeThreeClickListener(this, refreshAction))
            filtersName.getChildAt(4).setOnClickListener(FilterModeFourClickListener(this, refreshAction))
            // filters reset
            fReset.setOnClickListener(FilterModeFiveClickListener(this, refreshAction))

            //2. Adjustments
            // == Brightness ==
            val brightnessReadAction = BrightnessUpdateAction(this)
            // Each seek bar is configured from FilterSettings bounds and the current value in
            // editorState.settings, then given a listener. The listener and its reset button share
            // one action object, so dragging and resetting go through the same update path.
            bSeek.configBuilder
                    .a(FilterSettings.getMinBrightness().toFloat())
                    .b(FilterSettings.getMaxBrightness().toFloat())
                    .c(editorState.settings.brightness.toFloat())
                    .a()
            bSeek.setOnProgressChangedListener(BrightnessSeekListener(brightnessReadAction))
            bReset.setOnClickListener(ResetBrightnessClickListener(this, brightnessReadAction))

            // == Contrast ==
            val contrastUpdateAction = ContrastUpdateAction(this)
            cSeek.configBuilder
                    .a(FilterSettings.getMinSaturation())
                    .b(FilterSettings.getMaxContrast())
                    .b()
                    .c(editorState.settings.contrast)
                    .a()
            cSeek.setOnProgressChangedListener(ContrastSeekBarListener(contrastUpdateAction))
            cReset.setOnClickListener(ResetContrastClickListener(this, contrastUpdateAction))

            // == Saturation ==
            val saturationUpdateAction = SaturationUpdateAction(this)
            sSeek.configBuilder
                    .a(FilterSettings.getMinSaturation())
                    .b(FilterSettings.getMaxSaturation())
                    .b()
                    .c(editorState.settings.saturation)
                    .a()
            sSeek.setOnProgressChangedListener(SaturationSeekListener(saturationUpdateAction))
            sReset.setOnClickListener(ResetSaturationClickListener(this, saturationUpdateAction))

            // == Vignette ==
            val vignetteUpdateAction = VignetteUpdateAction(this)
            vSeek.configBuilder
                    .a(FilterSettings.getMinAlpha().toFloat())
                    .b(FilterSettings.getMaxVignette().toFloat())
                    .c(editorState.settings.vignette.toFloat())
                    .a()
            vSeek.setOnProgressChangedListener(VignetteSeekListener(vignetteUpdateAction))
            vReset.setOnClickListener(VignetteResetClickListener(this, vignetteUpdateAction))

            // == Color adjustments ==

            val coASeekUpdateAction = CoAProgressAction(this)
            // One action per overlay channel. The alpha listener is built from its action alone,
            // while the red, green and blue listeners also receive this activity.
            val coRSeekUpdateAction = CoRProgressAction(this)
            val coGSeekUpdateAction = CoGProgressAction(this)
            val coBSeekUpdateAction = CoBProgressAction(this)

            coASeek.configBuilder
                    .a(FilterSettings.getMinAlpha().toFloat())
                    .b(FilterSettings.getMaxAlpha().toFloat())
                    .c(editorState.settings.alpha.toFloat())
                    .a()

            coRSeek.configBuilder
                    .a(FilterSettings.getMinRed().toFloat())
                    .b(FilterSettings.getMaxRed().toFloat())
                    .b()
                    .c(editorState.settings.red.toFloat())
                    .a()

            coGSeek.configBuilder
                    .a(FilterSettings.getMinGreen().toFloat())
                    .b(FilterSettings.getMaxGreen().toFloat())
                    .b()
                    .c(editorState.settings.green.toFloat())
                    .a()

            coBSeek.configBuilder
                    .a(FilterSettings.getMinBlue().toFloat())
                    .b(FilterSettings.getMaxBlue().toFloat())
                    .b()
                    .c(editorState.settings.blue.toFloat())
                    .a()

            coASeek.setOnProgressChangedListener(OverlayAlphaSeekListener(coASeekUpdateAction))
            coRSeek.setOnProgressChangedListener(OverlayRedSeekListener(this, coRSeekUpdateAction))
            coGSeek.setOnProgressChangedListener(OverlayGreenSeekListener(this, coGSeekUpdateAction))
            coBSeek.setOnProgressChangedListener(OverlayBlueSeekListener(this, coBSeekUpdateAction))
            // One reset covers all four overlay channels and is given only this activity, not the
            // per-channel actions.
            coReset.setOnClickListener(ResetColorClickListener(this))

            //3. Tone Curve
            tcRadioGroup.setOnCheckedChangeListener(ChannelSelectListener(this))
            // Invoked once here, before the tone-curve sliders are configured, then handed to
            // every tone-curve slider listener and to tcReset.
            val tcUpdateAction = ChartDataProvider(this)
            tcUpdateAction()
            // The lower sliders of each channel are given getMinRotation twice and the upper
            // sliders getMaxChannelValue. These are the same values syncToneCurves treats as no
            // curve, so a fresh screen renders without any tone curve.
            tcAllInput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcAllOutput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()

            tcAllInput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcAllOutput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcRedInput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcRedOutput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcRedInput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcRedOutput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcGreenInput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcGreenOutput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcGreenInput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcGreenOutput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcBlueInput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcBlueOutput1.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMinRotation().toFloat())
                    .a()
            tcBlueInput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()
            tcBlueOutput2.configBuilder
                    .a(FilterSettings.getMinRotation().toFloat())
                    .b(FilterSettings.getMaxChannelValue().toFloat())
                    .c(FilterSettings.getMaxChannelValue().toFloat())
                    .a()

            // Every tone-curve slider listener receives this activity and the shared chart action,
            // one listener for each of the sixteen sliders.
            tcAllInput1.setOnProgressChangedListener(AllInputLowerClampListener(this, tcUpdateAction))
            tcAllOutput1.setOnProgressChangedListener(AllOutputLowerListener(this, tcUpdateAction))
            tcAllInput2.setOnProgressChangedListener(AllInputUpperClampListener(this, tcUpdateAction))
            tcAllOutput2.setOnProgressChangedListener(AllOutputUpperListener(this, tcUpdateAction))
            tcRedInput1.setOnProgressChangedListener(RedInputLowerClampListener(this, tcUpdateAction))
            tcRedOutput1.setOnProgressChangedListener(RedOutputLowerListener(this, tcUpdateAction))
            tcRedInput2.setOnProgressChangedListener(RedInputUpperClampListener(this, tcUpdateAction))
            tcRedOutput2.setOnProgressChangedListener(RedOutputUpperListener(this, tcUpdateAction))
            tcGreenInput1.setOnProgressChangedListener(GreenMinClampListener(this, tcUpdateAction))
            tcGreenOutput1.setOnProgressChangedListener(GreenOutputLowerListener(this, tcUpdateAction))
            tcGreenInput2.setOnProgressChangedListener(GreenMaxClampListener(this, tcUpdateAction))
            tcGreenOutput2.setOnProgressChangedListener(GreenOutputUpperListener(this, tcUpdateAction))
            tcBlueInput1.setOnProgressChangedListener(BlueMinClampListener(this, tcUpdateAction))
            tcBlueOutput1.setOnProgressChangedListener(BlueOutputLowerListener(this, tcUpdateAction))
            tcBlueInput2.setOnProgressChangedListener(BlueMaxClampListener(this, tcUpdateAction))
            tcBlueOutput2.setOnProgressChangedListener(BlueOutputUpperListener(this, tcUpdateAction))
            tcReset.setOnClickListener(ChannelResetClickListener(this, tcUpdateAction))

            // Runs after the tone-curve sliders are configured, because syncToneCurves reads their
            // progress during this first render.
            applyFilter()
            // Tabs 0 to 6 each show one panel and hide the others, then fall through to hide the
            // tone-curve panel and chart.
            navView.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    when (tab.position) {
                        0 -> {
                            basicView.visibility = View.VISIBLE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                        }
                        1 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.VISIBLE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                        }
                        2 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.VISIBLE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                        }
                        3 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.VISIBLE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                        }
                        4 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.VISIBLE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                        }
                        5 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.VISIBLE
                            colorOverlayView.visibility = View.GONE
                        }
                        6 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.VISIBLE
                        }
                        // Hides the seven other panels and shows the tone-curve panel with its
                        // chart, then returns early so the shared hiding below does not undo it.
                        7 -> {
                            basicView.visibility = View.GONE
                            filtersView.visibility = View.GONE
                            brightnessView.visibility = View.GONE
                            contrastView.visibility = View.GONE
                            saturationView.visibility = View.GONE
                            vignetteView.visibility = View.GONE
                            colorOverlayView.visibility = View.GONE
                            toneCurveView.visibility = View.VISIBLE
                            chart.visibility = View.VISIBLE
                            return
                        }
                        else -> return
                    }
                    toneCurveView.visibility = View.GONE
                    chart.visibility = View.GONE
                }

                // Unselecting and reselecting a tab change nothing, so the current panel stays as
                // it is.
                override fun onTabUnselected(tab: TabLayout.Tab) {
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        } else {
            MessageHelper.showMessage(this, "Something went wrong, Please add image again")
            finish()
        }
    }
}

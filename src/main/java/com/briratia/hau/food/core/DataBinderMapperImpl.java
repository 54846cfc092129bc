/*
 * Maps this module's seven data-binding layouts to their binding classes. A layout resource id is
 * first turned into a small internal constant through INTERNAL_LAYOUT_ID_LOOKUP. The view's tag
 * string is then compared with the tag expected for that layout before the matching binding class
 * is built. getLayoutId runs the other way, from tag to resource id. collectDependencies names two
 * further mappers, the data-binding base adapters and Epoxy's, that the data-binding framework can
 * consult for layouts this class does not know.
 */
package com.briratia.hau.food.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briratia.hau.food.core.databinding.ChoiceAlertDialogBindingImpl;
import com.briratia.hau.food.core.databinding.ComponentBarGraphBindingImpl;
import com.briratia.hau.food.core.databinding.PositiveNegativeRoundedAlertDialogBindingImpl;
import com.briratia.hau.food.core.databinding.PositiveNegativeVerticalRoundedAlertDialogBindingImpl;
import com.briratia.hau.food.core.databinding.RoundedAlertDialogBindingImpl;
import com.briratia.hau.food.core.databinding.TextInputAlertDialogBindingImpl;
import com.briratia.hau.food.core.databinding.ThreeButtonRoundedAlertDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The internal constants start at 1 because SparseIntArray.get returns 0 for a missing key, so
     * 0 marks a layout id that does not belong to this module.
     */
    private static final int LAYOUT_CHOICEALERTDIALOG = 1;

    private static final int LAYOUT_COMPONENTBARGRAPH = 2;

    private static final int LAYOUT_POSITIVENEGATIVEROUNDEDALERTDIALOG = 3;

    private static final int LAYOUT_POSITIVENEGATIVEVERTICALROUNDEDALERTDIALOG = 4;

    private static final int LAYOUT_ROUNDEDALERTDIALOG = 5;

    private static final int LAYOUT_TEXTINPUTALERTDIALOG = 6;

    private static final int LAYOUT_THREEBUTTONROUNDEDALERTDIALOG = 7;

    /**
     * Keys are R.layout resource ids and values are the constants above; the initial capacity
     * matches the seven entries.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.choice_alert_dialog, LAYOUT_CHOICEALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.component_bar_graph, LAYOUT_COMPONENTBARGRAPH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.positive_negative_rounded_alert_dialog, LAYOUT_POSITIVENEGATIVEROUNDEDALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.positive_negative_vertical_rounded_alert_dialog, LAYOUT_POSITIVENEGATIVEVERTICALROUNDEDALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.rounded_alert_dialog, LAYOUT_ROUNDEDALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.text_input_alert_dialog, LAYOUT_TEXTINPUTALERTDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.briratia.hau.food.core.R.layout.three_button_rounded_alert_dialog, LAYOUT_THREEBUTTONROUNDEDALERTDIALOG);
    }

    /**
     * Builds a new list on each call, holding fresh instances of both dependent mappers.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return result;
    }

    /**
     * Example: a view inflated from rounded_alert_dialog has its id mapped to 5, and its tag must
     * then equal "layout/rounded_alert_dialog_0". Any other tag throws an IllegalArgumentException
     * that names the layout and the tag received. Layout ids that are not in the table map to 0
     * and return null without the tag being read.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Every layout this class knows requires a tag, so a null tag throws before the
            // switch.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_CHOICEALERTDIALOG: {
                    if ("layout/choice_alert_dialog_0".equals(tag)) {
                        return new ChoiceAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for choice_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_COMPONENTBARGRAPH: {
                    if ("layout/component_bar_graph_0".equals(tag)) {
                        return new ComponentBarGraphBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for component_bar_graph is invalid. Received: " + tag);
                }
                case  LAYOUT_POSITIVENEGATIVEROUNDEDALERTDIALOG: {
                    if ("layout/positive_negative_rounded_alert_dialog_0".equals(tag)) {
                        return new PositiveNegativeRoundedAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for positive_negative_rounded_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_POSITIVENEGATIVEVERTICALROUNDEDALERTDIALOG: {
                    if ("layout/positive_negative_vertical_rounded_alert_dialog_0".equals(tag)) {
                        return new PositiveNegativeVerticalRoundedAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for positive_negative_vertical_rounded_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_ROUNDEDALERTDIALOG: {
                    if ("layout/rounded_alert_dialog_0".equals(tag)) {
                        return new RoundedAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rounded_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_TEXTINPUTALERTDIALOG: {
                    if ("layout/text_input_alert_dialog_0".equals(tag)) {
                        return new TextInputAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for text_input_alert_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_THREEBUTTONROUNDEDALERTDIALOG: {
                    if ("layout/three_button_rounded_alert_dialog_0".equals(tag)) {
                        return new ThreeButtonRoundedAlertDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for three_button_rounded_alert_dialog is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for ids missing from the lookup table, because every known constant either
        // returns a binding or throws.
        return null;
    }

    /**
     * Null or empty arrays return null before any lookup. For a known layout this only checks that
     * the first view has a tag, and then returns null, because no binding is built from a view
     * array for any of these layouts.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns the resource id for a tag such as "layout/text_input_alert_dialog_0"; a null or
     * unknown tag gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Only id 0 is registered, mapping to "_all"; any other id returns null, which is what
     * SparseArray.get yields for a missing key.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Java initialises a nested class only on first use, so this table is filled the first time
     * convertBrIdToString reads it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Filled on the first call to getLayoutId; its keys are the same tag strings that
     * getDataBinder checks.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

        static {
            sKeys.put("layout/choice_alert_dialog_0", com.briratia.hau.food.core.R.layout.choice_alert_dialog);
            sKeys.put("layout/component_bar_graph_0", com.briratia.hau.food.core.R.layout.component_bar_graph);
            sKeys.put("layout/positive_negative_rounded_alert_dialog_0", com.briratia.hau.food.core.R.layout.positive_negative_rounded_alert_dialog);
            sKeys.put("layout/positive_negative_vertical_rounded_alert_dialog_0", com.briratia.hau.food.core.R.layout.positive_negative_vertical_rounded_alert_dialog);
            sKeys.put("layout/rounded_alert_dialog_0", com.briratia.hau.food.core.R.layout.rounded_alert_dialog);
            sKeys.put("layout/text_input_alert_dialog_0", com.briratia.hau.food.core.R.layout.text_input_alert_dialog);
            sKeys.put("layout/three_button_rounded_alert_dialog_0", com.briratia.hau.food.core.R.layout.three_button_rounded_alert_dialog);
        }
    }
}

/*
 * Configures a PolymorphicAdapter for one base type from parallel lists, where index i pairs
 * labels.get(i) with subtypes.get(i), plus a label key and a fallback adapter. withSubtype grows
 * these lists into a new factory, and create turns them into adapters when Moshi asks for the base
 * type.
 */
package app.json;

import app.moshi.AdapterFactory;
import app.moshi.TypeUtil;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class PolymorphicAdapterFactory implements AdapterFactory {
    public final Class<?> baseType;
    public final JsonAdapter<Object> fallbackAdapter;
    public final String labelKey;
    public final List<String> labels;
    public final List<Type> subtypes;

    public PolymorphicAdapterFactory(
            Class<?> baseType,
            String labelKey,
            List<String> labels,
            List<Type> subtypes,
            JsonAdapter<Object> fallbackAdapter) {
        this.baseType = baseType;
        this.labelKey = labelKey;
        this.labels = labels;
        this.subtypes = subtypes;
        this.fallbackAdapter = fallbackAdapter;
    }

    /**
     * Returns a new factory that decodes instances of {@code subtype}.
     *
     * @throws IllegalArgumentException if {@code label} has already been specified.
     */
    public PolymorphicAdapterFactory withSubtype(Class<?> subtype, String label) {
        // Checked before copying, so a duplicate label throws and leaves this factory unchanged.
        if (labels.contains(label)) {
            throw new IllegalArgumentException("Labels must be unique.");
        }
        // The copies leave the receiver's lists untouched, and appending the label and subtype
        // together keeps their indexes paired.
        List<String> labels = new ArrayList<>(this.labels);
        labels.add(label);
        List<Type> subtypes = new ArrayList<>(this.subtypes);
        subtypes.add(subtype);
        return new PolymorphicAdapterFactory(
                baseType, labelKey, labels, subtypes, fallbackAdapter);
    }

    @Override public JsonAdapter<?> create(
            Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        // Only the exact raw base type with no annotations matches; null means this factory
        // declines the request.
        if (TypeUtil.rawType(type) != baseType || !annotations.isEmpty()) {
            return null;
        }
        // Resolved up front in subtype order, so adapters.get(i) matches labels.get(i).
        List<JsonAdapter<Object>> adapters = new ArrayList<>(subtypes.size());
        for (int i = 0, size = subtypes.size(); i < size; i++) {
            adapters.add(moshi.adapter(subtypes.get(i)));
        }

        return new PolymorphicAdapter(
                labelKey, labels, subtypes, adapters, fallbackAdapter).nullSafe();
    }

}

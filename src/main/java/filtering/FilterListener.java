package filtering;

import com.ub.onlinetours.ui.hotelsearch.interfaces.PriceType;

/**
 * Told by the filter rows of the filter sheets when the user picks, clears or types a filter
 * value. The sheet that shows the rows implements it. The price type is null when the range's
 * seek bar moved rather than one of its price fields.
 */
public interface FilterListener {
    void filterSelected(String key, Object value, Boolean isSimple, String keyAirports);

    /** A pick without a checked state or an airport key. */
    default void filterSelected(String key, Object value) {
        filterSelected(key, value, null, "");
    }

    /** A pick without an airport key. */
    default void filterSelected(String key, Object value, Boolean isSimple) {
        filterSelected(key, value, isSimple, "");
    }

    void filterRemoved(String key, String keyAirports);

    void filterPriceSelected(String key, Object value, PriceType type);

    /** A pick without a checked state or an airport key. */
    default void filterAdded(String key, Object value) {
        filterSelected(key, value);
    }
}

/*
 * Value event holding a hotel id and that hotel's new favorite flag.
 */
package app.favorites;

/**
 * Event emitted when single favorite hotel state changes.
 */
public final class HotelFavoriteChanged implements FavoriteEvent {
    public final int hotelId;
    public final boolean isFavorite;

    public HotelFavoriteChanged(int hotelId, boolean isFavorite) {
        this.hotelId = hotelId;
        this.isFavorite = isFavorite;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HotelFavoriteChanged)) {
            return false;
        }
        HotelFavoriteChanged other = (HotelFavoriteChanged) o;
        // Both fields take part in equality, so two events for the same hotel with different flags
        // are not equal.
        if (hotelId != other.hotelId) {
            return false;
        }
        return isFavorite == other.isFavorite;
    }

    @Override
    public final int hashCode() {
        // Example: hotelId 5 with isFavorite true gives 5 * 31 = 155, plus Boolean.hashCode(true)
        // = 1231, for 1386 in total.
        int result = Integer.hashCode(hotelId) * 31;
        return Boolean.hashCode(isFavorite) + result;
    }

    @Override
    public final String toString() {
        return "HotelFavoriteChanged(hotelId=" + hotelId + ", isFavorite=" + isFavorite + ")";
    }
}

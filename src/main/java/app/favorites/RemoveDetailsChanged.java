/*
 * Value event naming a country id and a region id, where both ids decide equality and the hash.
 */
package app.favorites;

public final class RemoveDetailsChanged implements FavoriteEvent {
    public final int countryId;
    public final int regionId;

    public RemoveDetailsChanged(int countryId, int regionId) {
        this.countryId = countryId;
        this.regionId = regionId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RemoveDetailsChanged)) {
            return false;
        }
        RemoveDetailsChanged other = (RemoveDetailsChanged) o;
        if (countryId != other.countryId) {
            return false;
        }
        return regionId == other.regionId;
    }

    @Override
    public final int hashCode() {
        // Example: countryId 2 and regionId 7 give 2 * 31 + 7 = 69, so swapping the two ids (7 *
        // 31 + 2 = 219) gives a different hash.
        int result = Integer.hashCode(countryId) * 31;
        return Integer.hashCode(regionId) + result;
    }

    @Override
    public final String toString() {
        return "RemoveDetailsChanged(countryId=" + countryId + ", regionId=" + regionId + ")";
    }
}

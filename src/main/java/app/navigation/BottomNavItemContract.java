/*
 * Empty interface that extends j_2 and adds no members.
 */
package app.navigation;

import com.google.android.material.navigation.j_2;

public interface BottomNavItemContract extends j_2
                     {
}

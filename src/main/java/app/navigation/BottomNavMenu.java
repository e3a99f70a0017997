/*
 * Empty interface that extends i and adds no members.
 */
package app.navigation;

import com.google.android.material.navigation.i;

public interface BottomNavMenu extends i
           {
}

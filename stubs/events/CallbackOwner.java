// Stand-in for Material's tab-selected listener: told when a tab of a TabLayout gets selected.
package events;

import com.google.android.material.tabs.TabLayout;

public interface CallbackOwner {

    /**
     * Only this method, while Material's listener also has onTabUnselected and onTabReselected.
     */
    void onTabSelected(TabLayout.Tab tab);
}

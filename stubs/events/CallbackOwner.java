// Stand-in for Material's tab-selected listener: told when a tab of a TabLayout gets selected.
package events;

import g6.e_2;

public interface CallbackOwner {

    void onTabSelected(e_2 tab);
}

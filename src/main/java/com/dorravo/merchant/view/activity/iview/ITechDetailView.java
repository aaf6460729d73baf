/*
 * Callback contract for a Tech detail view: the loaded details, plus success of the info update,
 * the status change and the break action.
 */
package com.dorravo.merchant.view.activity.iview;

import com.dorravo.merchant.bean.Tech;

public interface ITechDetailView {

    void onGetTechDetailSuccess(Tech s);

    void onUpdateTechInfoSuccess();

    void onChangeTechStatusSuccess();

    void onBreakTechSuccess();
}

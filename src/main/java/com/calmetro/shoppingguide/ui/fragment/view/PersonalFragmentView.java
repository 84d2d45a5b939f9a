package com.calmetro.shoppingguide.ui.fragment.view;

import android.app.Activity;
import android.widget.ImageView;

/**
 * What the personal centre hands its presenter.
 */
public interface PersonalFragmentView {

    Activity currentActivity();

    ImageView getTopLogo();
}

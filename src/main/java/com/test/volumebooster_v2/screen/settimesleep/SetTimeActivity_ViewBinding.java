/*
 * Connects SetTimeActivity to its layout by finding the radio group and the two clickable views
 * under the given root. Both clicks go through their own debounced listeners to the activity's
 * click method. Utils.findRequiredView throws when an id is absent, so the layout must contain all
 * three ids. unbind removes the two click listeners but leaves rdgTimer set on the activity.
 */
package com.test.volumebooster_v2.screen.settimesleep;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.umac.volumebooster.R;

public class SetTimeActivity_ViewBinding implements Unbinder {

    public SetTimeActivity_ViewBinding(SetTimeActivity activity, View source) {
        activity.rdgTimer = Utils.findRequiredViewAsType(source, R.id.radioGroup_timer, "field 'rdgTimer'", RadioGroup.class);
        this.okButton = Utils.findRequiredView(source, R.id.btn_ok, "method 'click'");
        this.okButton.setOnClickListener(new OkClickListener(activity));
        this.containerView = Utils.findRequiredView(source, R.id.ll_container, "method 'click'");
        this.containerView.setOnClickListener(new ContainerClickListener(activity));
    }

    public final View okButton;
    public final View containerView;

    @Override
    public void unbind() {
        okButton.setOnClickListener(null);
        containerView.setOnClickListener(null);
    }
}

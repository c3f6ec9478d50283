/*
 * Holds the alarm settings screen's bindable view model and references to its seven switches,
 * which are assigned once in the constructor and exposed as public final fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.caldetix.jasoseol.features.alarmsetting.AlarmSettingViewModel;

public abstract class AlarmSettingBinding extends ViewDataBinding {

    @Bindable
    protected AlarmSettingViewModel viewModel;
    public final SwitchCompat switchFirst;
    public final SwitchCompat switchSecond;
    public final SwitchCompat switchThird;
    public final SwitchCompat switchFourth;
    public final SwitchCompat switchFifth;
    public final SwitchCompat switchSixth;
    public final SwitchCompat switchSeventh;

    protected AlarmSettingBinding(
            Object obj, View view, int localFieldCount,
            SwitchCompat switchOne, SwitchCompat switchTwo, SwitchCompat switchThree,
            SwitchCompat switchFour, SwitchCompat switchFive, SwitchCompat switchSix,
            SwitchCompat switchSeven) {
        // localFieldCount goes straight to ViewDataBinding. The switches arrive in order,
        // switchOne to switchSeven, and map one-to-one to switchFirst through switchSeventh.
        super(obj, view, localFieldCount);
        this.switchFirst = switchOne;
        this.switchSecond = switchTwo;
        this.switchThird = switchThree;
        this.switchFourth = switchFour;
        this.switchFifth = switchFive;
        this.switchSixth = switchSix;
        this.switchSeventh = switchSeven;
    }
}

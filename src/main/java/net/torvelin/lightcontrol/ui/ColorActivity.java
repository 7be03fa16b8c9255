/*
 * A color-picking screen with two inputs: three RGB sliders with number and hex fields, and an HSB
 * picker wheel with a brightness bar. The launching intent's "type" extra chooses which of three
 * event classes each change is posted as on the default EventBus, and its "color" extra seeds the
 * sliders and the wheel. Slider changes post the RGB form, built from the shared rNum, gNum and
 * bNum fields, while user moves on the wheel post the HSB form as a hex string plus the pure
 * color. initView has to run before initData, which writes into the views it binds.
 */
package net.torvelin.lightcontrol.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DialerKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;
import com.skydoves.colorpickerview.preference.ColorPickerPreferenceManager;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;
import com.socks.library.KLog;

import net.torvelin.lightcontrol.R;
import net.torvelin.lightcontrol.event.DiyColorEvent;
import net.torvelin.lightcontrol.event.HomeColorEvent;
import net.torvelin.lightcontrol.event.IridescenceEvent;
import net.torvelin.lightcontrol.utils.CommonUtils;
import net.torvelin.lightcontrol.view.LightnessSlider;
import net.torvelin.lightcontrol.view.Utils;

import org.greenrobot.eventbus.EventBus;

public class ColorActivity extends FragmentActivity {

    private LinearLayout llRgb;
    private LinearLayout llHsb;
    private TextView tvRgb;
    private TextView tvHsb;
    private LightnessSlider redSlider;
    private LightnessSlider greenSlider;
    private LightnessSlider blueSlider;

    private EditText etRadSlider;
    private EditText etGreenSlider;
    private EditText etBlueSlider;
    private EditText etShowColor;
    private ColorPickerView colorPickerView;

    // 非0时，代表入口有传递颜色值。
    private int pColor ;

    /**
     * Selects the event class: 1 is HomeColorEvent, 2 is DiyColorEvent and 3 is IridescenceEvent,
     * and any other value posts nothing.
     */
    private int mJumpType = 1;
    /**
     * Slider positions as fractions of 255, so 1 is full; for example, a channel of 128 gives
     * 128/255.0f, about 0.502.
     */
    private float rValue = 1;
    private float gValue = 1;
    private float bValue = 1;


    /**
     * Channel values from 0 to 255 shared by all three slider listeners, so moving one slider
     * keeps the other two channels as they were last set.
     */
    private int  rNum = 255;
    private int  gNum = 255 ;
    private int  bNum  = 255 ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color);

        initView();
        initListener();
        if(getIntent() != null && getIntent().getExtras() != null){
            // Bundle.getInt returns 0 when "type" is absent, and 0 matches no case in the
            // switches.
            mJumpType = getIntent().getExtras().getInt("type");
            pColor = getIntent().getExtras().getInt("color",0);
            // Only a non-zero color replaces the white defaults; opaque black, 0xFF000000, is
            // non-zero and still counts.
            if(pColor != 0){
                int[] rgbInts = CommonUtils.colorToRGB(pColor);
                rNum = rgbInts[0];
                gNum = rgbInts[1];
                bNum = rgbInts[2];
                rValue = rNum / 255.0f;
                gValue = gNum / 255.0f;
                bValue = bNum / 255.0f;
            }
            // initData runs only when extras exist; otherwise the sliders get no color or position
            // from here and mJumpType stays 1.
            initData();
        }

    }

    private void initData() {
        redSlider.setColor(Color.RED);
        redSlider.setShowBorder(true);

        greenSlider.setColor(Color.GREEN);
        greenSlider.setShowBorder(true);

        blueSlider.setColor(Color.BLUE);
        blueSlider.setShowBorder(true);

        redSlider.setValue(rValue);
        greenSlider.setValue(gValue);
        blueSlider.setValue(bValue);

        etRadSlider.setText(String.valueOf(rNum));
        etGreenSlider.setText(String.valueOf(gNum));
        etBlueSlider.setText(String.valueOf(bNum));

        int color = Utils.rgb(rNum,gNum,bNum);
        // %06x zero-pads to at least six lower-case hex digits, so 0x0000ff prints 0000ff, and a
        // value with alpha bits set prints more than six digits.
        etShowColor.setText(String.format("%06x", color));
        // Clears the picker library's saved color state before the initial color is applied.
        ColorPickerPreferenceManager.getInstance(this).clearSavedAllData();

        // pColor is still 0 here when no color was passed, and that value is applied too.
        colorPickerView.setInitialColor(pColor);
    }

    private void initView() {
        tvRgb = findViewById(R.id.tv_rgb);
        tvHsb = findViewById(R.id.tv_hsb);
        llRgb = findViewById(R.id.ll_rgb);
        llHsb = findViewById(R.id.ll_hsb);

        // The RGB tab starts selected, and the tab listeners keep exactly one of the two tabs
        // selected.
        tvRgb.setSelected(true);

        redSlider = findViewById(R.id.redSlider);
        greenSlider = findViewById(R.id.greenSlider);
        blueSlider = findViewById(R.id.blueSlider);

        etRadSlider = findViewById(R.id.etRadSlider);
        etGreenSlider = findViewById(R.id.etGreenSlider);
        etBlueSlider = findViewById(R.id.etBlueSlider);

        etShowColor = findViewById(R.id.etShowColor);

        colorPickerView = findViewById(R.id.colorPickerView);
        BubbleFlag bubbleFlag = new BubbleFlag(this);
        bubbleFlag.setFlagMode(FlagMode.FADE);
        colorPickerView.setFlagView(bubbleFlag);
        colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                // Only user moves post events; colors set by code, such as the initial color, do
                // not.
                if (fromUser) {

                    switch (mJumpType){
                        case 1:   //HomeFragment
                            // substring(2) drops the alpha pair from the library's eight-digit
                            // ARGB hex, so FF3366CC becomes 3366CC; getPureColor is the wheel
                            // color before the brightness bar is applied.
                            EventBus.getDefault().post(new HomeColorEvent(envelope.getHexCode().substring(2),colorPickerView.getPureColor(),HomeColorEvent.HSB));
                            break;
                        case 2: //DIYFragment
                            EventBus.getDefault().post(new DiyColorEvent(envelope.getHexCode().substring(2),colorPickerView.getPureColor(),DiyColorEvent.HSB));
                            break;
                        case 3:  //IridescenceFragment
                            EventBus.getDefault().post(new IridescenceEvent(envelope.getHexCode().substring(2),colorPickerView.getPureColor(),IridescenceEvent.HSB));
                            break;

                    }
                }
            }
        });

        BrightnessSlideBar brightnessSlideBar = findViewById(R.id.brightnessSlide);
        colorPickerView.attachBrightnessSlider(brightnessSlideBar);
        colorPickerView.setLifecycleOwner(this);
    }

    private void initListener() {
        tvRgb.setOnClickListener(v -> {
            // Only llRgb is toggled; llHsb keeps whatever visibility the layout gives it, so this
            // tab does not hide the HSB panel.
            llRgb.setVisibility(View.VISIBLE);
            if (!tvRgb.isSelected()) {
                tvRgb.setSelected(true);
                tvHsb.setSelected(false);
            }
        });

        tvHsb.setOnClickListener(v -> {
            llRgb.setVisibility(View.GONE);
            if (!tvHsb.isSelected()) {
                tvHsb.setSelected(true);
                tvRgb.setSelected(false);
            }

        });

        redSlider.setOnValueChangedListener(value -> {
            KLog.d("ylzkLog",""+value);
            // Each slider follows the same steps: convert its slider value to an int channel,
            // refresh the hex field and its own number field, then post an RGB event packed by
            // converRgbToArgb.
            rNum = Utils.alphaValueAsInt(value) ;
            int color = Utils.rgb(rNum,gNum,bNum);
            etShowColor.setText(String.format("%06x", color));

            etRadSlider.setText(String.valueOf(rNum));

            // This switch repeats the one in the picker listener, with the same type codes but the
            // RGB form.
            switch (mJumpType){
                case 1:   //HomeFragment
                    EventBus.getDefault().post(new HomeColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),HomeColorEvent.RGB));
                    break;
                case 2: //DIYFragment
                    EventBus.getDefault().post(new DiyColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),DiyColorEvent.RGB));
                    break;
                case 3:  //IridescenceFragment
                    EventBus.getDefault().post(new IridescenceEvent(Utils.converRgbToArgb(rNum,gNum,bNum),IridescenceEvent.RGB));
                    break;

            }
        });

        greenSlider.setOnValueChangedListener(value -> {
            // Only gNum changes here, and rNum and bNum are read as the other listeners last left
            // them.
            gNum = Utils.alphaValueAsInt(value) ;
            int color = Utils.rgb(rNum,gNum,bNum);
            etShowColor.setText(String.format("%06x", color));

            etGreenSlider.setText(String.valueOf(gNum));
            switch (mJumpType){
                case 1:   //HomeFragment
                    EventBus.getDefault().post(new HomeColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),HomeColorEvent.RGB));
                    break;
                case 2: //DIYFragment
                    EventBus.getDefault().post(new DiyColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),DiyColorEvent.RGB));
                    break;
                case 3:  //IridescenceFragment
                    EventBus.getDefault().post(new IridescenceEvent(Utils.converRgbToArgb(rNum,gNum,bNum),IridescenceEvent.RGB));
                    break;

            }
        });

        blueSlider.setOnValueChangedListener(value -> {
            bNum = Utils.alphaValueAsInt(value);
            int color = Utils.rgb(rNum,gNum,bNum);
            etShowColor.setText(String.format("%06x", color));

            etBlueSlider.setText(String.valueOf(bNum));

            switch (mJumpType){
                case 1:   //HomeFragment
                    EventBus.getDefault().post(new HomeColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),HomeColorEvent.RGB));
                    break;
                case 2: //DIYFragment
                    EventBus.getDefault().post(new DiyColorEvent(Utils.converRgbToArgb(rNum,gNum,bNum),DiyColorEvent.RGB));
                    break;
                case 3:  //IridescenceFragment
                    EventBus.getDefault().post(new IridescenceEvent(Utils.converRgbToArgb(rNum,gNum,bNum),IridescenceEvent.RGB));
                    break;

            }
        });

        // 只允许输入十六进制字符
        etShowColor.setKeyListener(new DialerKeyListener() {
            @Override
            public int getInputType() {
                // Overrides the dialer's phone input type with plain text so the keyboard offers
                // the letters a to f.
                return InputType.TYPE_CLASS_TEXT;
            }

            @Override
            protected char[] getAcceptedChars() {
                // Both letter cases are accepted, though the code writes the field in lower case
                // through %06x.
                return "0123456789abcdefABCDEF".toCharArray();
            }
        });
    }
}

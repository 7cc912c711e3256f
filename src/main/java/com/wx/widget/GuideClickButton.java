package com.wx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.ido.cleaner.StringDecryptor;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideClickButton extends AppCompatButton {
    public static final Companion Companion = new Companion(null);
    public static final int ALPHA_INIT = 150;
    private float centerX;
    private float centerY;
    private final int guideColor;
    private int alpha;
    private final Lazy paint$delegate;
    private float mRadius;
    private int mWidth;
    private int mHeight;

    public GuideClickButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, StringDecryptor.decrypt("IgBXMBAPHg=="));
        this.paint$delegate = LazyKt.lazy(new Function0<Paint>() {
            public final Paint invoke() {
                Paint p = new Paint();
                p.setColor(GuideClickButton.this.getGuideColor());
                p.setAlpha(ALPHA_INIT);
                p.setAntiAlias(true);
                return p;
            }
        });
        String s = StringDecryptor.decrypt("Yil/BUBHWg==");
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.GuideClickButton);
        this.guideColor = typedArray.getColor(R.styleable.GuideClickButton_guideColor, Color.parseColor(s));
        typedArray.recycle();
        this.alpha = 100;
    }


    public final int getGuideColor() {
        return guideColor;
    }


    public final Paint getCirclePaint() {
        Lazy lazy = this.paint$delegate;
        return (Paint) lazy.getValue();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, mRadius, getCirclePaint());
        }
        // The circle grows each frame and fades out as it approaches the view's edge
        mRadius = mRadius + 6;
        this.alpha = (int) (ALPHA_INIT - (mRadius / (getWidth() * 0.5f)) * ALPHA_INIT);
        alpha = (alpha > 0 ? alpha : 0);
        getCirclePaint().setAlpha(alpha);
        if (mRadius * 2 > mWidth) {
            mRadius = 0f;
            alpha = ALPHA_INIT;
        }
        postInvalidateDelayed(10L);
    }


    @Override
    protected void onSizeChanged(
            int width,
            int height,
            int oldWidth,
            int oldHeight
    ) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        this.mWidth = width;
        this.mHeight = height;
        this.centerX = (width * 1.0f / 2);
        this.centerY = (height * 1.0f / 2);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}

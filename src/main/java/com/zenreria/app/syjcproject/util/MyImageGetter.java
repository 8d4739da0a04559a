package com.zenreria.app.syjcproject.util;

import android.content.Context;
import android.widget.TextView;

import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * Loads the pictures of a question's HTML into its TextView.
 */
public class MyImageGetter extends HtmlHttpImageGetter {

    public MyImageGetter(Context context, TextView textView) {
        super(textView);
    }
}

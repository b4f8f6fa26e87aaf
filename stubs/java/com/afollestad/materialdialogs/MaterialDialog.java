/*
 * Stand-in for MaterialDialog, on the framework AlertDialog. Its builder a: a_8 title, b(items)
 * a list (a(colour) its text colour, a_7 told the item picked), a with a_5 a custom list adapter
 * and its layout manager, an input (d prefilled, e hint, i input type, a_13 its minimum height in
 * dp, b_3 whether it may be left empty, a_6 told the text), c the cancel button, a_14 cancelable;
 * c() builds the dialog, shows it and returns it.
 */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaterialDialog extends AlertDialog {
    /** Told the text entered. */
    public interface c {
        void a(MaterialDialog dialog, CharSequence input);
    }

    /** Told the list item picked. */
    public interface e {
        void a(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        public CharSequence a_8;
        public CharSequence[] items;
        public int itemsColor;
        public e a_7;
        public RecyclerView.e<?> a;
        public RecyclerView.LayoutManager a_5;
        public CharSequence d;
        public CharSequence e;
        public int i = -1;
        public float a_13;
        public boolean b_3 = true;
        public c a_6;
        public CharSequence c;
        public boolean a_14 = true;

        public a(Context context) {
            this.context = context;
        }

        public a b(CharSequence... list) {
            items = list;
            return this;
        }

        public a a(int color) {
            itemsColor = color;
            return this;
        }

        public MaterialDialog c() {
            final MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(a_8);
            dialog.setCancelable(a_14);
            if (items != null) {
                final android.widget.ListView list = new android.widget.ListView(context);
                list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items) {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final TextView view = (TextView) super.getView(position, convertView, parent);
                        if (itemsColor != 0) view.setTextColor(itemsColor);
                        return view;
                    }
                });
                list.setOnItemClickListener((parent, view, which, id) -> {
                    dialog.dismiss();
                    if (a_7 != null) a_7.a(dialog, view, which, items[which]);
                });
                dialog.setView(list);
            } else if (a != null) {
                final RecyclerView list = new RecyclerView(context);
                list.setLayoutManager(a_5 != null ? a_5 : new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                list.setAdapter(a);
                final ScrollView scroll = new ScrollView(context);
                scroll.addView(list);
                dialog.setView(scroll);
            } else if (a_6 != null) {
                final EditText input = new EditText(context);
                input.setText(d);
                input.setHint(e);
                if (i != -1) input.setInputType(i);
                input.setMinHeight((int) (a_13 * context.getResources().getDisplayMetrics().density));
                dialog.setView(input);
                dialog.setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (d, w) -> {
                    if (b_3 || !TextUtils.isEmpty(input.getText())) a_6.a(dialog, input.getText());
                });
            }
            if (c != null) dialog.setButton(BUTTON_NEGATIVE, c, (d, w) -> d.cancel());
            dialog.show();
            return dialog;
        }
    }
}

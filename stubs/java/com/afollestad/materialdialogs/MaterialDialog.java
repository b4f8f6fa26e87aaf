/* Stand-in for MaterialDialog on AlertDialog: builder a with a list, an adapter or an input; c() builds and shows it. */
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialDialog extends AlertDialog {
    public interface c {
        void a(MaterialDialog dialog, CharSequence input);
    }

    public interface e {
        void a(MaterialDialog dialog, View view, int which, CharSequence text);
    }

    MaterialDialog(Context context) {
        super(context);
    }

    public static class a {
        private final Context context;
        private CharSequence[] items;
        private int itemsColor;
        public CharSequence a_8, c, d, e;
        public e a_7;
        public RecyclerView.e<?> a;
        public RecyclerView.LayoutManager a_5;
        public c a_6;
        public int i = -1;
        public float a_13;
        public boolean a_14 = true, b_3 = true;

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
                final ListView list = new ListView(context);
                list.setAdapter(new ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, items) {
                    public View getView(int position, View convertView, ViewGroup parent) {
                        final TextView view = (TextView) super.getView(position, convertView, parent);
                        view.setTextColor(itemsColor);
                        return view;
                    }
                });
                list.setOnItemClickListener((parent, view, which, id) -> {
                    // Each tap on an item dismisses the dialog before the callback runs, whatever
                    // the builder says; MaterialDialog dismisses on a tap only while its
                    // auto-dismiss setting is on, which is its default.
                    dialog.dismiss();
                    a_7.a(dialog, view, which, items[which]);
                });
                dialog.setView(list);
            } else if (a != null) {
                final RecyclerView list = new RecyclerView(context);
                // The layout manager kept in a_5 is never given to this list, whereas
                // MaterialDialog lays out an adapter's items with the layout manager passed along
                // with that adapter.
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
                    if (b_3 || input.length() > 0) a_6.a(dialog, input.getText());
                });
            }
            if (c != null) dialog.setButton(BUTTON_NEGATIVE, c, (d, w) -> d.cancel());
            dialog.show();
            return dialog;
        }
    }
}

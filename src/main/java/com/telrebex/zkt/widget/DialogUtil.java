/*
 * Shows an AlertDialog with two labelled choices and a 取消 button. Each public method supplies its
 * own pair of labels and hands off to one shared builder. The first listener runs for the top item
 * and the second for the bottom one. Either listener may be null, and then that choice just closes
 * the dialog.
 */
package com.telrebex.zkt.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;

/**
 * Two-choice pickers. The listener of the chosen item gets onClick with the dialog's list view.
 */
public class DialogUtil {

    /**
     * 文科 / 理科 (arts / science stream).
     */
    public static void showWlDialog(Context context, View.OnClickListener onArts, View.OnClickListener onScience) {
        showChoiceDialog(context, new String[]{"文科", "理科"}, onArts, onScience);
    }

    /**
     * 专科 / 本科 (batch).
     */
    public static void showPcDialog(Context context, View.OnClickListener first, View.OnClickListener second) {
        showChoiceDialog(context, new String[]{"专科", "本科"}, first, second);
    }

    private static void showChoiceDialog(Context context, String[] items, final View.OnClickListener first, final View.OnClickListener second) {
        new AlertDialog.Builder(context)
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The list always has exactly two items, so any index other than 0 selects
                        // the second listener.
                        View.OnClickListener chosen = which == 0 ? first : second;
                        if (chosen != null) {
                            chosen.onClick(((AlertDialog) dialog).getListView());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}

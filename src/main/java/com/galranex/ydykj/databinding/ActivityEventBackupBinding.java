/* Binding of activity_event_backup.xml: the views its screen reads. */
package com.galranex.ydykj.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.galranex.ydykj.R;

/**
 * Caches its layout's views as public final fields found once by id in the constructor; a missing
 * id leaves that field null, and a view of another class throws ClassCastException.
 */
public abstract class ActivityEventBackupBinding extends ExpressionlessBinding {
    public final android.widget.ImageView ivBack;
    /**
     * The only editable view in this binding.
     */
    public final android.widget.EditText etContent;
    public final android.widget.TextView tvClear;
    public final android.widget.TextView tvSave;
    /**
     * rvListQuick and rvListHistory are separate RecyclerViews, each needing its own adapter and
     * layout manager before it shows items.
     */
    public final androidx.recyclerview.widget.RecyclerView rvListQuick;
    public final android.widget.TextView tvHistoryCount;
    public final androidx.recyclerview.widget.RecyclerView rvListHistory;

    protected ActivityEventBackupBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        ivBack = root.findViewById(R.id.iv_back);
        etContent = root.findViewById(R.id.et_content);
        tvClear = root.findViewById(R.id.tv_clear);
        tvSave = root.findViewById(R.id.tv_save);
        rvListQuick = root.findViewById(R.id.rv_list_quick);
        tvHistoryCount = root.findViewById(R.id.tv_history_count);
        rvListHistory = root.findViewById(R.id.rv_list_history);
    }
}

/*
 * Shows a RecyclerView of rows, each with a title, an info string and a study button that opens
 * DoExerciseActivity with that row's bundle. Rows and bundles are parallel lists filled only
 * through addRow, so a row's position picks its bundle. onResume empties both and calls loadRows,
 * which subclasses override with their own rows, then redraws, so counts reflect practice done
 * elsewhere.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.adapter.MyRecycleAdapter;
import com.zenreria.app.syjcproject.adapter.MyViewHolder;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.base.MyApplication;
import com.zenreria.app.syjcproject.greendao.SyjcExamDao;
import com.zenreria.app.syjcproject.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The current level's question kinds with done/total; each is practised in order ("type" 2). The
 * rows are read again on every resume.
 */
public class ExamListActivity extends BaseActivity {
    /**
     * Kind names indexed by the kind column value 0, 1 or 2.
     */
    protected static final String[] KINDS = {"判断题", "单选题", "多选题"};
    /**
     * Title and info of each row, and the practice its study button opens.
     */
    private final List<String[]> rows = new ArrayList<>();
    /**
     * Launch extras, kept at the same index as their row in rows.
     */
    private final List<Bundle> bundles = new ArrayList<>();
    private MyRecycleAdapter<String[]> adapter;
    /**
     * Protected so subclasses can set their own header text.
     */
    protected TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        tvContent = findViewById(R.id.tv_content);
        adapter = new MyRecycleAdapter<String[]>(rows, R.layout.item_exam_list, this) {
            @Override
            public MyViewHolder setViewHolder(View view, int viewType) {
                return new MyViewHolder(view);
            }

            @Override
            public void onBindItem(RecyclerView.ViewHolder holder, final int position, String[] item) {
                ((TextView) holder.itemView.findViewById(R.id.tv_exam_list_title)).setText(item[0]);
                ((TextView) holder.itemView.findViewById(R.id.tv_nandu)).setText(item[1]);
                holder.itemView.findViewById(R.id.tv_exam_list_study).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The click reads bundles at the bound position, which matches rows
                        // because addRow adds to both lists.
                        startActivity(DoExerciseActivity.class, bundles.get(position));
                    }
                });
            }
        };
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are cleared first, or each resume would append a second set of rows.
        rows.clear();
        bundles.clear();
        loadRows();
        adapter.notifyDataSetChanged();
    }

    protected void loadRows() {
        setTitle("顺序练习");
        tvContent.setText("按题型顺序练习，下次进入从上次的位置继续");
        SyjcExamDao dao = MyApplication.getDaosession().getSyjcExamDao();
        int level = SpUtils.getLevel(this);
        // For each kind the row shows done over total, where done counts questions with
        // number_exercises above 0; e.g. 12 practised of 40 reads 12/40.
        for (int kind = 0; kind < KINDS.length; kind++) {
            long total = dao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(level),
                    SyjcExamDao.Properties.Kind.eq(kind)).count();
            long done = dao.queryBuilder().where(SyjcExamDao.Properties.Course.eq(level),
                    SyjcExamDao.Properties.Kind.eq(kind), SyjcExamDao.Properties.Number_exercises.gt(0)).count();
            Bundle bundle = new Bundle();
            // The caller's type extra is passed through, defaulting to ordered practice 2.
            bundle.putInt("type", getIntent().getIntExtra("type", 2));
            bundle.putInt("kind", kind);
            addRow(KINDS[kind], done + "/" + total, bundle);
        }
    }

    protected void addRow(String title, String info, Bundle bundle) {
        rows.add(new String[]{title, info});
        bundles.add(bundle);
    }
}

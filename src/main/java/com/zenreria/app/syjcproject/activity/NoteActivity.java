/*
 * Shows a note editor filled from the "note" extra. On save it posts the trimmed text in a
 * NoteBean through EventBus and closes. Nothing is stored here, so whoever receives NoteBean must
 * keep the note.
 */
package com.zenreria.app.syjcproject.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenreria.app.syjcproject.R;
import com.zenreria.app.syjcproject.base.BaseActivity;
import com.zenreria.app.syjcproject.entity.NoteBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the note of the practice page "pos" ("note": the note so far); saving posts a NoteBean.
 */
public class NoteActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note);
        setTitle("笔记");
        final EditText etNote = findViewById(R.id.et_note);
        // A missing "note" extra gives null, which the field shows as empty.
        etNote.setText(getIntent().getStringExtra("note"));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // pos falls back to 0 when the extra is absent. Trimming means an all-blank note
                // posts as empty.
                EventBus.getDefault().post(new NoteBean(getIntent().getIntExtra("pos", 0), etNote.getText().toString().trim()));
                finish();
            }
        });
    }
}

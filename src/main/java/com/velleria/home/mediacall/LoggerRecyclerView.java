/*
 * A vertical on-screen log list that keeps only the ten newest entries. logError, logInfo and
 * logWarn pass to the adapter, which appends a LogEntry to the outer logs list, drops the oldest
 * when full, scrolls to the last row and refreshes every row. The view holder then picks a
 * background drawable for each entry's level. The adapter, view holder and decoration are inner
 * classes because they read the outer view's logs, inflater and itemOffset fields.
 */
package com.velleria.home.mediacall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velleria.home.R;

import java.util.ArrayList;
import java.util.List;

public class LoggerRecyclerView extends RecyclerView {

    /**
     * Cap on kept entries: with ten stored, adding an eleventh first removes index 0, so the size
     * stays at ten.
     */
    public static final int MAX_LOG_COUNT = 10;
    /**
     * Field initializers run before the constructor body, so the adapter and decoration already
     * exist when init calls setAdapter and addItemDecoration.
     */
    public LogRecyclerViewAdapter adapter = new LogRecyclerViewAdapter();
    public OffsetItemDecoration decoration = new OffsetItemDecoration();
    public LayoutInflater inflater;
    public List<LogEntry> logs = new ArrayList<>();
    /**
     * Stays 0 until setLayout reads the dimension; the decoration reads it each time item offsets
     * are computed.
     */
    public int itemOffset = 0;
    public LoggerRecyclerView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LoggerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoggerRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private int resolveItemOffset(Context context) {
        // getDimension returns pixels as a float; the cast truncates, e.g. 7.5 becomes 7.
        return (int)(context.getResources().getDimension(R.dimen.log_item_offset));
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        setAdapter(adapter);
        setLayout(context);
    }

    private void setLayout(Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(linearLayoutManager);
        addItemDecoration(decoration);
        itemOffset = resolveItemOffset(context);
    }

    public void logError(String error) {
        adapter.addError(error);
    }

    public void logInfo(String info) {
        adapter.addInfo(info);
    }

    public void logWarn(String warn) {
        adapter.addWarn(warn);
    }

    /**
     * The covariant return type lets callers use the adapter's add methods without a cast.
     */
    @Nullable
    @Override
    public LogRecyclerViewAdapter getAdapter() {
        return adapter;
    }

    public class LogViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout logBack;
        public TextView logText;

        public LogViewHolder(@NonNull View itemView) {
            super(itemView);
            logBack = itemView.findViewById(R.id.log_back);
            logText = itemView.findViewById(R.id.log_text);
        }

        public void bind(LogEntry entry) {
            // All three enum values set a real drawable id, so -1 is kept only as the starting
            // value.
            int id = -1;
            switch (entry.level) {
                case INFO:
                    id = R.drawable.log_back_info;
                    break;
                case WARN:
                    id = R.drawable.log_back_warn;
                    break;
                case ERROR:
                    id = R.drawable.log_back_error;
                    break;
            }
            logBack.setBackgroundResource(id);
            logText.setText(entry.message);
        }
    }


    public class LogRecyclerViewAdapter extends RecyclerView.Adapter<LogViewHolder> {

        private  void addLog(LogLevel level, String message) {
            LogEntry entry = new LogEntry(level, message);
            // An equality test is enough because addLog is the only place entries are added and it
            // removes one before each add once the cap is reached.
            if (logs.size() == MAX_LOG_COUNT) {
                logs.remove(0);
            }
            logs.add(entry);
            // Keeps the newest entry, which is always last, in view.
            scrollToPosition(logs.size() - 1);
            // Every row is rebound, because removing index 0 shifts the position of every
            // remaining entry.
            notifyDataSetChanged();
        }

        public void addError(String error) {
            addLog(LogLevel.ERROR, error);
        }

        public void addInfo(String info) {
            addLog(LogLevel.INFO, info);
        }

        public void addWarn(String warn) {
            addLog(LogLevel.WARN, warn);
        }

        @Override
        public void onBindViewHolder(@NonNull LogViewHolder holder, int position) {
            // position is in range because getItemCount reports logs.size().
            LogEntry item = logs.get(position);
            holder.bind(item);
        }

        @Override
        public int getItemCount() {
            return logs.size();
        }

        @NonNull
        @Override
        public LogViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself; passing
            // parent still lets the layout params resolve.
            View itemRoot = inflater.inflate(R.layout.log_item_layout, parent, false);
            return new LogViewHolder(itemRoot);
        }
    }

    public static class LogEntry {
        public LogLevel level;
        public String message;

        public LogEntry(LogLevel level, String message) {
            this.level = level;
            this.message = message;
        }
    }


    public enum LogLevel {
        ERROR,
        WARN,
        INFO
    }

    public class OffsetItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            // Top and bottom each get itemOffset, so the gap between two adjacent rows is twice
            // it, e.g. an 8px offset gives a 16px gap.
            outRect.top = itemOffset;
            outRect.bottom = itemOffset;
        }
    }

}

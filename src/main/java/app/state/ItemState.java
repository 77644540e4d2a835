/*
 * Plain mutable holder for one item's level, index, count, label and enabled flag. Its fields are
 * public and also reachable through matching getters and setters.
 */
package app.state;

/**
 * 条目状态类，用于存储条目的状态信息
 */
public class ItemState {
    /**
     * 层级
     */
    public int level;
    
    /**
     * 索引
     */
    public int index;
    
    /**
     * 计数
     */
    public int count;
    
    /**
     * 标签
     */
    public String label;
    
    /**
     * 是否启用
     */
    public boolean enabled;

    /**
     * The accessors read and write the fields directly with no checks, so negative numbers and a
     * null label are accepted as given.
     */
    public int getLevel() {
        return level;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}

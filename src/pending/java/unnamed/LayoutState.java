/*
 * Plain mutable record of layout progress that callers read and write directly through public
 * fields. toString reports six of the int fields and leaves the three boolean flags out.
 */
package unnamed;

public final class LayoutState {
    public boolean recycle;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean infinite;
    public boolean stopInFocusable;

    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder("LayoutState{mAvailable=");
        sb2.append(this.available);
        sb2.append(", mCurrentPosition=");
        sb2.append(this.currentPosition);
        sb2.append(", mItemDirection=");
        sb2.append(this.itemDirection);
        sb2.append(", mLayoutDirection=");
        sb2.append(this.layoutDirection);
        sb2.append(", mStartLine=");
        sb2.append(this.startLine);
        sb2.append(", mEndLine=");
        // endLine and the closing brace are handed to appendIntAndChar, whose result is returned
        // as the finished text.
        return ResourceUtils.appendIntAndChar(sb2, this.endLine, '}');
    }
}

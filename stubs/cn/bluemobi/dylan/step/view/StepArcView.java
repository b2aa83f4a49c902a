// Stand-in for the step-counter library's StepArcView (cn.bluemobi.dylan.step), which no registry
// here serves; written from its callers in HomeFragment and FragmentHomeBinding.
package cn.bluemobi.dylan.step.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of the current steps against the goal, with the current count in its middle.
 */
public class StepArcView extends View {
    private int totalStepNum;
    private int currentCount;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public StepArcView(Context context) {
        this(context, null);
    }

    public StepArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#334680F7"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#4680F7"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#4680F7"));
    }

    /**
     * Shows currentCounts steps against the goal totalStepNum; past the goal the ring stays full.
     */
    public void setCurrentCount(int totalStepNum, int currentCounts) {
        this.totalStepNum = totalStepNum;
        this.currentCount = currentCounts;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 5f);
        float left = (getWidth() - size) / 2f + stroke;
        float top = (getHeight() - size) / 2f + stroke;
        oval.set(left, top, left + size - 2 * stroke, top + size - 2 * stroke);
        canvas.drawArc(oval, 0, 360, false, ringPaint);
        float sweep = totalStepNum > 0 ? 360f * Math.min(currentCount, totalStepNum) / totalStepNum : 0;
        canvas.drawArc(oval, -90, sweep, false, arcPaint);
        float baseline = oval.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(String.valueOf(currentCount), oval.centerX(), baseline, textPaint);
    }
}

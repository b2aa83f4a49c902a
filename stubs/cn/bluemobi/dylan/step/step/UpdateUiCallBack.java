// Stand-in for the step-counter library's UpdateUiCallBack (cn.bluemobi.dylan.step), which no
// registry here serves; written from its caller in HomeFragment.
package cn.bluemobi.dylan.step.step;

/**
 * Told by StepService of each change of today's step count.
 */
public interface UpdateUiCallBack {
    void updateUi(int stepCount);
}

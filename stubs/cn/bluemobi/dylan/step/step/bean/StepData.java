// Stand-in for the step-counter library's StepData (cn.bluemobi.dylan.step), which no registry
// here serves; written from its callers in HomeFragment and StepService.
package cn.bluemobi.dylan.step.step.bean;

/**
 * One day's row in the step database: the day as yyyy-MM-dd and its steps as a string.
 */
public class StepData {
    private String today;
    private String step;

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }
}

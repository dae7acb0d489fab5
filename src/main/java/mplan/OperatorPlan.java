package mplan;

/**
 * One entry of the plan operators list: the operator's name and code at the plan service, the
 * codes of its plan and R-offer lookups, its customer info code and its plan code. The mobile
 * screen reads operator, code, simple and roffer; the DTH screen reads operator, code, custinfo
 * and plan.
 */
public class OperatorPlan {

    /**
     * A screen reads only its own fields, so the fields it does not read may stay null.
     */
    public String operator;
    public String code;
    public String simple;
    public String roffer;
    public String custInfo;
    public String plan;

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSimple() {
        return simple;
    }

    public void setSimple(String simple) {
        this.simple = simple;
    }

    public String getRoffer() {
        return roffer;
    }

    public void setRoffer(String roffer) {
        this.roffer = roffer;
    }

    public String getCustInfo() {
        return custInfo;
    }

    public void setCustInfo(String custInfo) {
        this.custInfo = custInfo;
    }

    /**
     * plan has a setter but no getter; the field is public, so it is read directly.
     */
    public void setPlan(String plan) {
        this.plan = plan;
    }
}

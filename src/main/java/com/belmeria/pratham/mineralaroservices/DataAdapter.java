package com.belmeria.pratham.mineralaroservices;

// One service record of the history list, shown by RecyclerViewAdapter
public class DataAdapter {
    private String regno, mobile, product, comments, problems, pdate, status, engg;

    public DataAdapter(String regno, String mobile, String product, String comments, String problems,
                       String pdate, String status, String engg) {
        this.regno = regno;
        this.mobile = mobile;
        this.product = product;
        this.comments = comments;
        this.problems = problems;
        this.pdate = pdate;
        this.status = status;
        this.engg = engg;
    }

    public String getRegno() { return regno; }

    public String getMobile() { return mobile; }

    public String getProduct() { return product; }

    public String getComments() { return comments; }

    public String getProblems() { return problems; }

    public String getPdate() { return pdate; }

    public String getStatus() { return status; }

    public String getEngg() { return engg; }
}

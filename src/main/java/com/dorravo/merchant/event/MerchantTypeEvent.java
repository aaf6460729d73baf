package com.dorravo.merchant.event;

/**
 * The shop categories picked on the category screen. Both values are comma lists wrapped in
 * commas on both sides, e.g. id ",3,7," and name ",A,B,".
 */
public class MerchantTypeEvent {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

package com.evdavio.baselibrary.bean;

import java.io.Serializable;

/**
 * The service and specification an order line is placed for; ServicePlaceOrder holds it and is
 * serialized with it.
 */
public class ServiceAndSku implements Serializable {
}

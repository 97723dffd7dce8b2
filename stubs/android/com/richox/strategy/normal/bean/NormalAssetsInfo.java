// Stand-in for a RichOX mission SDK result (not served): no field is read.
package com.richox.strategy.normal.bean;

public class NormalAssetsInfo {
}

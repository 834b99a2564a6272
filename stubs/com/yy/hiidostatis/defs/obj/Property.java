// Stand-in for the hiido statistics SDK's Property (outside code).
package com.yy.hiidostatis.defs.obj;

public class Property {
}

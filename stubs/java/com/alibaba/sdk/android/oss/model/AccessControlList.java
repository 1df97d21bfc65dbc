// Stand-in for the Aliyun OSS SDK: access level for new objects (recorded only).
package com.alibaba.sdk.android.oss.model;

public enum AccessControlList {
	PUBLIC_READ, PRIVATE, PUBLIC_READ_WRITE
}

// Stand-in for the Tencent Bugly SDK's com.tencent.bugly.proguard.T (an obfuscated class of the SDK,
// not served by any repository). BankInfoDialog holds a list of it and calls no member of it.
package com.tencent.bugly.proguard;

public class T {
}

package com.rallevel.alrozo.module.withdrawcash.bank;

/**
 * 银行数据：BankJsonDataUtil 用 fastjson 从 assets 里的 bank.txt 解析出来。
 * 还没有调用方读取其中的字段，所以这里不声明任何字段。
 */
public class BankData {

}

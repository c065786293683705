/*
 * Holds the fragment; MineFragment exposes it to page scripts as "interface".
 */
package com.rallevel.alrozo.mine;

class MineJsHandler {
    final MineFragment fragment;
    
    MineJsHandler(MineFragment val) {
        this.fragment = val;
    }
}

/*
 * Serializable record of an author, text content and an image resource id.
 */
package com.company.daka.bean

import java.io.Serializable

data class HealthBean(var author:String,var content: String,val imageres:Int):Serializable

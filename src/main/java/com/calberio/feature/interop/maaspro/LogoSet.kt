/*
 * Value holder for two nullable logo URL strings, one for the company logo and one for its
 * watermark.
 */
package com.calberio.feature.interop.maaspro

data class LogoSet(val companyLogoUrl: String?, val companyWatermarkUrl: String?)

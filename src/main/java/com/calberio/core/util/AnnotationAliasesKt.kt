package com.calberio.core.util

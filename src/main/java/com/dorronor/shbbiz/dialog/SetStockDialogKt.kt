package com.dorronor.shbbiz.dialog
